/*
 * Thin wrappers over kotlin.coroutines. createCoroutine builds a coroutine that is not yet started
 * from a suspending block with a receiver; resuming it runs the block and then completion.
 */
package kit.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/** Creating coroutines and intercepting continuations, handed on to kotlin.coroutines. */
public final class ContinuationFactory {
    public static <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block,
            R receiver, Continuation<? super T> completion) {
        return ContinuationKt.createCoroutine(block, receiver, completion);
    }

    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        // Returns a continuation that resumes through its context's ContinuationInterceptor, or
        // the continuation itself when the context has none.
        return IntrinsicsKt.intercepted(continuation);
    }
}
