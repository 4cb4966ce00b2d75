/*
 * Reads five command-line arguments and prints one line per helper group: text searches on the
 * trimmed text, sequences, comparisons with collections and ranges, coroutine builders, and
 * system-property readers. The trimmed text, and the items it splits into at the delimiter, feed
 * most later groups. FROM and TO drive the sequence, comparison and range helpers, and PROPERTY
 * names the system property read at the end.
 */
package examples;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import app.util.collections.ArrayOpsKt;
import app.util.collections.CollectionOpsKt;
import app.util.collections.MapOpsKt;
import app.util.math.RangeMathKt;
import coroutines.core.CancellationBridgeKt;
import coroutines.core.CoroutineBridgeKt;
import coroutines.core.system.SystemPropertyKt;
import kit.compare.ComparisonUtils;
import kit.coroutine.ContinuationBuilders;
import kit.sequence.SequenceFunctions;
import kit.text.StringFunctionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * Runs the kit / app.util / coroutines helpers on command-line input (plain JVM):
 * KitExample TEXT DELIMITER FROM TO PROPERTY, e.g. " a=1,b=2,a=3 " , 3 40 java.specification.version
 */
public final class KitExample {
    public static void main(String[] args) throws InterruptedException {
        // args[4] is read here, so fewer than five arguments throw ArrayIndexOutOfBoundsException
        // before any output; non-integer FROM or TO throw NumberFormatException on the next line.
        String text = args[0], delimiter = args[1], property = args[4];
        int from = Integer.parseInt(args[2]), to = Integer.parseInt(args[3]);

        // text helpers (mask 0: every argument as given)
        String trimmed = StringFunctionsKt.trim(text).toString();
        System.out.println("text: blank=" + StringFunctionsKt.isBlank(text) + " trimmed='" + trimmed + "'"
                + " indexOf=" + StringFunctionsKt.indexOfDefault(trimmed, delimiter, 0, false, 0, null)
                + " lastIndexOf=" + StringFunctionsKt.lastIndexOfDefault(trimmed, delimiter, trimmed.length(), false, 0, null)
                + " contains=" + StringFunctionsKt.containsDefault(trimmed, delimiter, false, 0, null)
                + " startsWith=" + StringFunctionsKt.startsWithDefault(trimmed, delimiter, false, 0, null)
                + " endsWith=" + StringFunctionsKt.endsWithDefault(trimmed, delimiter, false, 0, null)
                + " before=" + StringFunctionsKt.substringBeforeDefault(trimmed, delimiter, "-", 0, null)
                + " after=" + StringFunctionsKt.substringAfterDefault(trimmed, delimiter, "-", 0, null)
                + " toLongOrNull(FROM)=" + StringFunctionsKt.toLongOrNull(args[2]));

        // sequences: FROM doubled while below TO, the delimited items, and a built sequence
        List<String> items = new ArrayList<>(List.of(trimmed.split(java.util.regex.Pattern.quote(delimiter))));
        // items comes from splitting at the quoted delimiter, so "." or "|" match literally. The
        // generator lambda returns null once doubling would not stay below TO; for FROM 3 and TO
        // 40 it maps 3 to 6, 6 to 12, 12 to 24 and 24 to null.
        System.out.println("sequences: generated=" + SequenceFunctions.toList(SequenceFunctions.generateSequence(from, n -> n * 2 < to ? n * 2 : null))
                + " items=" + SequenceFunctions.toList(SequenceFunctions.asSequence(items.iterator()))
                + " built=" + SequenceFunctions.toList(SequenceFunctions.<String>sequence((scope, c) -> scope.yieldAll(items.iterator(), c))));

        // comparisons, collections and ranges
        List<Pair<String, String>> pairs = new ArrayList<>();
        for (String item : items) {
            // An item without '=' keeps itself as key and gets an empty value, e.g. "a=1" -> (a,
            // 1) and "x" -> (x, "").
            pairs.add(new Pair<>(StringFunctionsKt.substringBeforeCharDefault(item, '=', item, 0, null),
                    StringFunctionsKt.substringAfterCharDefault(item, '=', "", 0, null)));
        }
        String[] array = items.toArray(new String[0]);
        // addAll appends the items to this ArrayList after "x".
        List<String> all = new ArrayList<>(CollectionOpsKt.listOf("x"));
        CollectionOpsKt.addAll(all, items);
        // copyIntoWithDefaults copies the whole array into an Object array one longer, starting at
        // index 1, so index 0 stays null, e.g. [null, a=1, b=2, a=3].
        System.out.println("collections: compare(FROM,TO)=" + ComparisonUtils.compareValues(from, to)
                + " map=" + MapOpsKt.toMap(pairs) + " set=" + CollectionOpsKt.toSet(items)
                + " sorted=" + ArrayOpsKt.sortedAsList(array, String::compareTo) + " first=" + ArrayOpsKt.firstElement(array)
                + " firstChar=" + ArrayOpsKt.firstChar(trimmed.toCharArray()) + " addAll=" + all
                + " copyInto=" + java.util.Arrays.toString(ArrayOpsKt.copyIntoWithDefaults(array, new Object[array.length + 1], 1, 0, array.length, 0, null)));
        // minLong and maxLong receive FROM and TO widened to long; size counts the elements of the
        // same range after it is turned into a list.
        System.out.println("ranges: min=" + RangeMathKt.minInt(from, to) + " max=" + RangeMathKt.maxInt(from, to)
                + " minLong=" + RangeMathKt.minLong(from, to) + " maxLong=" + RangeMathKt.maxLong(from, to)
                + " range=" + RangeMathKt.intRange(from, to) + " size=" + CollectionOpsKt.toList(RangeMathKt.intRange(from, to)).size());

        // coroutines: runBlocking waits for the child it launches; a lazy job is cancelled before it starts
        List<String> ran = new ArrayList<>();
        // ran is a plain ArrayList shared with the child, and result is the block's value, the
        // upper-cased trimmed text.
        String result = CoroutineBridgeKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
            CoroutineBridgeKt.launchCoroutine(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c2) -> {
                ran.add("child");
                return Unit.INSTANCE;
            });
            return trimmed.toUpperCase();
        });
        // With LAZY the body runs only once the job is started, and nothing here starts it.
        Job lazy = CoroutineBridgeKt.launchCoroutine(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, (s, c) -> {
            ran.add("lazy");
            return Unit.INSTANCE;
        });
        // The job has not started yet, so this cancellation reaches it before its body could add
        // "lazy".
        CancellationBridgeKt.propagateCancellation(lazy, new CancellationException("stop"));
        // A one-element array lets the anonymous Continuation store its result, since captured
        // locals must be effectively final.
        Object[] length = new Object[1];
        Continuation<Integer> completion = new Continuation<Integer>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object value) { length[0] = value; }
        };
        // createCoroutine only builds the coroutine. The empty context has no dispatcher, so
        // resuming with Unit runs the length lambda on this thread and hands its value to
        // completion.
        ContinuationBuilders.intercepted(ContinuationBuilders.<String, Integer>createCoroutine((r, c) -> r.length(), trimmed, completion))
                .resumeWith(Unit.INSTANCE);
        // length[0] holds whatever resumeWith received, e.g. 11 for a trimmed text of
        // "a=1,b=2,a=3".
        System.out.println("coroutines: runBlocking=" + result + " ran=" + ran + " lazyCancelled=" + lazy.isCancelled()
                + " createCoroutine(length)=" + length[0]);

        // system properties
        System.out.println("properties: " + property + "=" + SystemPropertyKt.getStringProperty(property)
                + " asInt=" + SystemPropertyKt.getIntProperty(property, -1, 0, Integer.MAX_VALUE)
                + " asLong=" + SystemPropertyKt.getLongProperty(property, -1L, 0L, Long.MAX_VALUE)
                + " asBoolean=" + SystemPropertyKt.getBooleanProperty(property, false) + " apiLevel=" + SystemPropertyKt.getApiLevel());
    }
}
