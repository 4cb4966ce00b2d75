package coroutines.core;

import util.NoResult;
import util.coroutines.CoroutineEnv;
import util.coroutines.SuspendContinuation;
import util.jvm.functions.TwoArgFunction;

/**
 * Static entry points that only forward to BlockingBuilders and LaunchBuilders. Nothing is stored
 * here.
 */
public final class CoroutineBridgeKt {
    /**
     * Callers must handle the InterruptedException that BlockingBuilders.runBlocking declares.
     */
    public static final <T> T runBlocking(CoroutineEnv context, TwoArgFunction<? super TaskScope, ? super SuspendContinuation<? super T>, ? extends Object> block) throws InterruptedException {
        return BlockingBuilders.runBlocking(context, block);
    }

    public static final TaskHandle launchCoroutine(TaskScope scope, CoroutineEnv context, StartMode start, TwoArgFunction<? super TaskScope, ? super SuspendContinuation<? super NoResult>, ? extends Object> block) {
        return LaunchBuilders.launchCoroutine(scope, context, start, block);
    }

    /**
     * The block is raw-typed here, and defaultsMask and marker pass through unchanged.
     */
    public static TaskHandle launchCoroutineWithDefaults(TaskScope scope, CoroutineEnv context, StartMode start, TwoArgFunction block, int defaultsMask, Object marker) {
        return LaunchBuilders.launchCoroutineWithDefaults(scope, context, start, block, defaultsMask, marker);
    }

    public static Object runBlockingWithDefaults(CoroutineEnv context, TwoArgFunction block, int defaultsMask, Object marker) throws InterruptedException {
        return BlockingBuilders.runBlockingWithDefaults(context, block, defaultsMask, marker);
    }
}
