/*
 * Forwards to kotlinx.coroutines runBlocking, either with explicit arguments or through
 * DefaultsBridge to the runBlocking$default bridge. In the second form, the mask chooses which
 * parameters take the library's defaults. Both forms block the calling thread until the block
 * finishes.
 */
package coroutines.core;

import kit.platform.DefaultsBridge;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** Runs a coroutine and blocks the calling thread until it completes, handed on to kotlinx.coroutines. */
public final class BlockingBuilders {
    public static <T> T runBlocking(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }

    /**
     * With bit 0 of defaultsMask set, the context argument is ignored and the library default is
     * used.
     */
    public static Object runBlockingWithDefaults(CoroutineContext context, Function2 block, int defaultsMask, Object marker) throws InterruptedException {
        return DefaultsBridge.call(BuildersKt.class, "runBlocking", context, block, defaultsMask, marker);
    }
}
