package kit.coroutine;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Base of ContinuationBuilders: the marker a suspending function returns when it suspends. */
public class ContinuationBuildersBase {
    public static Object suspendedMarker() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
