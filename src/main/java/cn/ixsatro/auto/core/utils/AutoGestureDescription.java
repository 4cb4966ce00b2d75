/*
 * Parcelable holders for a gesture. A GestureStep carries a timestamp and an array of TouchPoints.
 * Each class writes its fields in one fixed order and its Parcel constructor reads them back in
 * that same order, so a round trip restores the values. pointCount is never written; it is rebuilt
 * from the length of the array that is read back.
 */
package cn.ixsatro.auto.core.utils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class AutoGestureDescription {
    public static class GestureStep implements Parcelable {

        public long timeMs;

        /**
         * Kept equal to touchPoints.length only by the Parcel constructor, so update it yourself
         * when filling touchPoints directly.
         */
        public int pointCount;

        public TouchPoint[] touchPoints;

        public GestureStep(Parcel parcel) {
            timeMs = parcel.readLong();
            Parcelable[] parcels = parcel.readParcelableArray(TouchPoint.class.getClassLoader());
            // A null array in the parcel yields zero points and an empty, non-null touchPoints
            // array rather than null.
            pointCount = (parcels == null) ? 0 : parcels.length;
            touchPoints = new TouchPoint[pointCount];
            for (int i = 0; i < pointCount; i++) {
                // Each element must really be a TouchPoint; any other Parcelable in the array
                // makes this cast throw ClassCastException.
                touchPoints[i] = (AutoGestureDescription.TouchPoint) parcels[i];
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeLong(timeMs);
            // The long must come before the array, matching the read order in the Parcel
            // constructor; pointCount is left out because it is derived on read.
            parcel.writeParcelableArray(touchPoints, flags);
        }

        @NonNull
        public static final Parcelable.Creator<GestureStep> CREATOR =
                new Parcelable.Creator<GestureStep>() {
                    @Override
                    public GestureStep createFromParcel(Parcel parcel) {
                        return new GestureStep(parcel);
                    }

                    @Override
                    public GestureStep[] newArray(int size) {
                        return new GestureStep[size];
                    }
                };
    }

    public static class TouchPoint implements Parcelable {
        public int strokeId;
        public int continuedStrokeId;
        public boolean startOfPath;
        public boolean endOfPath;
        public float x;
        public float y;

        /**
         * Leaves every field at zero or false so callers can fill the points in by hand.
         */
        public TouchPoint() {}

        /**
         * Reads two ints, a packed flag int, then two floats, which is exactly the order
         * writeToParcel uses; changing one side alone garbles every field that follows.
         */
        public TouchPoint(Parcel parcel) {
            strokeId = parcel.readInt();
            continuedStrokeId = parcel.readInt();
            int bitField = parcel.readInt();
            // Example: a flag value of 3 sets both startOfPath and endOfPath, while 2 sets only
            // endOfPath.
            startOfPath = 0 != (bitField & 0x1);
            endOfPath = 0 != (bitField & 0x2);
            x = parcel.readFloat();
            y = parcel.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(strokeId);
            parcel.writeInt(continuedStrokeId);
            // bit 0: start of path, bit 1: end of path
            parcel.writeInt((startOfPath ? 1 : 0) | (endOfPath ? 2 : 0));
            parcel.writeFloat(x);
            parcel.writeFloat(y);
        }

        @NonNull
        public static final Parcelable.Creator<TouchPoint> CREATOR =
                new Parcelable.Creator<TouchPoint>() {
                    @Override
                    public TouchPoint createFromParcel(Parcel parcel) {
                        return new TouchPoint(parcel);
                    }

                    @Override
                    public TouchPoint[] newArray(int size) {
                        return new TouchPoint[size];
                    }
                };

        @Override
        public String toString() {
            // The labels use m-prefixed names that differ from the real field names.
            return "TouchPoint{" +
                    "mStrokeId=" + strokeId +
                    ", mContinuedStrokeId=" + continuedStrokeId +
                    ", mIsStartOfPath=" + startOfPath +
                    ", mIsEndOfPath=" + endOfPath +
                    ", mX=" + x +
                    ", mY=" + y +
                    '}';
        }
    }
}
