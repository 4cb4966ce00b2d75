/*
 * Static facade over coroutine helpers. Each method passes its arguments unchanged to
 * ContinuationBuildersBase or ContinuationFactory and returns that result without doing any work
 * of its own.
 */
package kit.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ContinuationBuilders extends ContinuationBuildersBase {
   public static Object getSuspendedMarker() {
      return ContinuationBuildersBase.suspendedMarker();
   }

   public static <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block,
         R receiver, Continuation<? super T> completion) {
      // block, receiver and completion keep their positions in the forwarded call.
      return ContinuationFactory.createCoroutine(block, receiver, completion);
   }

   public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
      return ContinuationFactory.intercepted(continuation);
   }
}
