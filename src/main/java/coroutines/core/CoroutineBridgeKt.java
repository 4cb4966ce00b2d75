/*
 * Public static entry points for starting coroutines from Java. Blocking runs go to
 * BlockingBuilders and launches go to LaunchBuilders, with every argument passed through as
 * received.
 */
package coroutines.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class CoroutineBridgeKt {
    /**
     * Declares InterruptedException, so Java callers must handle it. The result comes straight
     * from BlockingBuilders.runBlocking.
     */
    public static final <T> T runBlocking(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return BlockingBuilders.runBlocking(context, block);
    }

    public static final Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return LaunchBuilders.launchCoroutine(scope, context, start, block);
    }

    /**
     * Takes a raw Function2 plus a defaults mask and marker, which LaunchBuilders interprets. The
     * arguments are not checked here.
     */
    public static Job launchCoroutineWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask, Object marker) {
        return LaunchBuilders.launchCoroutineWithDefaults(scope, context, start, block, defaultsMask, marker);
    }

    /**
     * Like runBlocking, but returns Object and passes the mask and marker to BlockingBuilders.
     */
    public static Object runBlockingWithDefaults(CoroutineContext context, Function2 block, int defaultsMask, Object marker) throws InterruptedException {
        return BlockingBuilders.runBlockingWithDefaults(context, block, defaultsMask, marker);
    }
}
