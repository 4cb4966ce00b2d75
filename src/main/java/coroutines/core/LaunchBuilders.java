/*
 * Starts a coroutine in the given scope through kotlinx.coroutines launch and returns its Job
 * without blocking. The defaults variant reaches launch$default through DefaultsBridge, passing
 * mask and marker on unchanged.
 */
package coroutines.core;

import kit.platform.DefaultsBridge;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Launches a coroutine in a scope without blocking and returns its Job, handed on to kotlinx.coroutines. */
public final class LaunchBuilders {
    /**
     * start controls when the block first runs: CoroutineStart.LAZY defers it until the Job is
     * started or joined, while DEFAULT schedules it at once on the context's dispatcher.
     */
    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    public static Job launchCoroutineWithDefaults(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaultsMask, Object marker) {
        return DefaultsBridge.call(BuildersKt.class, "launch", scope, context, start, block, defaultsMask, marker);
    }
}
