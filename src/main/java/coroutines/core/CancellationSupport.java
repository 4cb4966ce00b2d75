package coroutines.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/** Cancels the Job of a context, and with it its children, handed on to kotlinx.coroutines. */
public final class CancellationSupport {
    public static void propagateCancellation(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }
}
