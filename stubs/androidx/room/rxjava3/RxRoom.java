/*
 * Stand-in for androidx.room:room-rxjava3's RxRoom, of which the served artifact lacks the one member
 * the first commit calls (ConstantMaybeFunction.apply). It hands back the Maybe it is given.
 */
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Maybe;

public class RxRoom {
    public static Maybe _lambda$createObservable$5(Maybe maybe, Object value) {
        return maybe;
    }
}
