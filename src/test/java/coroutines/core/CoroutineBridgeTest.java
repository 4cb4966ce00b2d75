/*
 * Tests Java-callable bridges over kotlinx.coroutines: runBlocking and launchCoroutine from
 * CoroutineBridgeKt, their WithDefaults variants that take a Kotlin-style default mask,
 * propagateCancellation from CancellationBridgeKt, and ContinuationBuilders for creating and
 * resuming a raw coroutine. Each block is a Java lambda in the JVM form of a suspend lambda, a
 * Function2 taking a receiver and a Continuation, and it returns without suspending. Blocks append
 * to ran, so the assertions check which ones ran and in what order.
 */
package coroutines.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kit.coroutine.ContinuationBuilders;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class CoroutineBridgeTest {
    private final List<String> ran = new ArrayList<>();
    private final EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;

    /**
     * Returns a block that records name and completes at once with Unit.
     */
    private Function2<CoroutineScope, Continuation<? super Unit>, Object> record(String name) {
        return (scope, c) -> {
            ran.add(name);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void runBlockingWaitsForLaunchedChildren() throws InterruptedException {
        String result = CoroutineBridgeKt.runBlocking(empty, (scope, c) -> {
            // The DEFAULT child does not run inline: block is recorded first, and runBlocking
            // returns only after the child has also run.
            CoroutineBridgeKt.launchCoroutine(scope, empty, CoroutineStart.DEFAULT, record("child"));
            ran.add("block");
            return "done";
        });
        assertEquals("done", result);
        assertEquals(List.of("block", "child"), ran);
        IllegalStateException failure = new IllegalStateException("boom");
        // A throw from the block leaves runBlocking as the same exception instance.
        assertSame(failure, assertThrows(IllegalStateException.class, () -> CoroutineBridgeKt.runBlocking(empty, (scope, c) -> { throw failure; })));
    }

    @Test
    public void cancellationReachesChildrenBeforeTheyStart() {
        Job parent = JobKt.Job(null);
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(parent);
        // A LAZY child is created inactive and does not run until it is started.
        Job lazy = CoroutineBridgeKt.launchCoroutine(scope, empty, CoroutineStart.LAZY, record("lazy"));
        assertFalse(lazy.isActive());
        CancellationException cause = new CancellationException("stop");
        // Cancelling the parent with cause must also cancel the unstarted child and keep cause as
        // the parent's cancellation exception.
        CancellationBridgeKt.propagateCancellation(parent, cause);
        assertTrue(parent.isCancelled() && lazy.isCancelled());
        assertSame(cause, parent.getCancellationException());
        // A cancelled job cannot be started: start returns false and the lazy block never runs, so
        // ran stays empty.
        assertFalse(lazy.start());
        assertEquals(List.of(), ran);
    }

    /** Mask bit 0 defaults the context; bits 0 and 1 default the context and the start mode. */
    @Test
    public void withDefaultsMasks() throws InterruptedException {
        // Mask 1 leaves the context to its default, hence the null; the trailing null fills the
        // last parameter of the defaults form.
        Object value = CoroutineBridgeKt.runBlockingWithDefaults(null, (scope, c) -> {
            // With mask 3 the job takes the default start mode, so it is active right away, yet
            // its block runs only after this block returns.
            Job job = CoroutineBridgeKt.launchCoroutineWithDefaults((CoroutineScope) scope, null, null, record("defaults"), 3, null);
            ran.add(job.isActive() ? "active" : "idle");
            return 7;
        }, 1, null);
        // The block's 7 comes back boxed as the result.
        assertEquals(7, value);
        assertEquals(List.of("active", "defaults"), ran);
    }

    @Test
    public void createdCoroutineRunsWhenResumed() {
        Object[] completed = new Object[1];
        // Records the raw result passed on completion; on success that is the block's return
        // value.
        Continuation<Integer> completion = new Continuation<Integer>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { completed[0] = result; }
        };
        // createCoroutine only builds the coroutine with receiver abc and this completion; nothing
        // runs until the returned continuation is resumed.
        Continuation<Unit> start = ContinuationBuilders.<String, Integer>createCoroutine((receiver, c) -> {
            ran.add(receiver);
            return receiver.length();
        }, "abc", completion);
        assertEquals(List.of(), ran);
        // Resuming the intercepted continuation with Unit runs the block, which records abc and
        // completes with its length, 3.
        ContinuationBuilders.intercepted(start).resumeWith(Unit.INSTANCE);
        assertEquals(List.of("abc"), ran);
        assertEquals(3, completed[0]);
        // A created coroutine may be resumed only once; a second resume throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> start.resumeWith(Unit.INSTANCE));
        assertTrue(ContinuationBuilders.getSuspendedMarker() != null);
    }
}
