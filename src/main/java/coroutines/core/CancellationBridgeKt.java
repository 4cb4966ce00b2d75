/*
 * Forwards a context and cancellation cause to CancellationSupport.propagateCancellation, which
 * does the work.
 */
package coroutines.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public final class CancellationBridgeKt {
    public static final void propagateCancellation(CoroutineContext context, CancellationException cause) {
        CancellationSupport.propagateCancellation(context, cause);
    }
}
