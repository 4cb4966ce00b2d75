package coroutines.core;

import java.util.concurrent.CancellationException;

import util.coroutines.CoroutineEnv;

/**
 * Forwards to CancellationSupport with the same cause reference.
 */
public final class CancellationBridgeKt {
    public static final void propagateCancellation(CoroutineEnv context, CancellationException cause) {
        CancellationSupport.propagateCancellation(context, cause);
    }
}
