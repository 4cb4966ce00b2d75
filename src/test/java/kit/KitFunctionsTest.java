/*
 * Exercises the StringFunctionsKt text helpers, sequence building and collecting in
 * SequenceFunctions, and null-aware comparison in ComparisonUtils. Each *Default function takes
 * every parameter, then an int mask and a trailing null. The mask chooses which parameters take
 * their library defaults, so the second test passes odd values that the mask must override.
 */
package kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kit.compare.ComparisonUtils;
import kit.sequence.SequenceFunctions;
import kit.text.StringFunctionsKt;
import kotlin.sequences.Sequence;
import org.junit.Test;

public class KitFunctionsTest {
    @Test
    public void textHelpers() {
        assertTrue(StringFunctionsKt.isBlank(" \t"));
        assertFalse(StringFunctionsKt.isBlank(" a "));
        assertEquals(Long.valueOf(-12), StringFunctionsKt.toLongOrNull("-12"));
        // A trailing non-digit gives null rather than throwing.
        assertNull(StringFunctionsKt.toLongOrNull("12x"));
        // One past Long.MAX_VALUE overflows, so null.
        assertNull(StringFunctionsKt.toLongOrNull("9223372036854775808"));
        assertEquals("a b", StringFunctionsKt.trim(" a b \n").toString());
        assertTrue(StringFunctionsKt.startsWithDefault("Kotlin", "ko", true, 0, null));
        assertTrue(StringFunctionsKt.endsWithDefault("Kotlin", "IN", true, 0, null));
        // The search starts at index 2, past the "bc" at 1, so it finds the one at 4.
        assertEquals(4, StringFunctionsKt.indexOfDefault("abcabc", "bc", 2, false, 0, null));
        // Searching backward from index 3 skips the match at 4 and finds the one at 1.
        assertEquals(1, StringFunctionsKt.lastIndexOfDefault("abcabc", "bc", 3, false, 0, null));
        // The search is case-sensitive, so the 'a' at 0 does not match and 'A' is found at 3.
        assertEquals(3, StringFunctionsKt.indexOfCharDefault("abcABC", 'A', 0, false, 0, null));
        assertTrue(StringFunctionsKt.containsDefault("Hello", "ELL", true, 0, null));
        // The split is at the first '=', so the part after it is "v=w", as the next line shows.
        assertEquals("k", StringFunctionsKt.substringBeforeCharDefault("k=v=w", '=', "none", 0, null));
        assertEquals("v=w", StringFunctionsKt.substringAfterDefault("k=v=w", "=", "none", 0, null));
        // With no delimiter, the given fallback is returned.
        assertEquals("none", StringFunctionsKt.substringBeforeDefault("kv", "=", "none", 0, null));
        assertEquals("none", StringFunctionsKt.substringAfterCharDefault("kv", '=', "none", 0, null));
    }

    /** Mask bit i gives the library default to value parameter i, the receiver (first argument) not counted. */
    @Test
    public void defaultsMaskTakesTheLibraryDefaults() {
        // Mask 2 (bit 1, startIndex) resets 3 to 0, so the "b" at 1 is found instead of the one at
        // 3.
        assertEquals(1, StringFunctionsKt.indexOfDefault("abcb", "b", 3, false, 2, null));      // startIndex -> 0
        // Mask 4 (bit 2) resets ignoreCase to false, so "b" misses "B".
        assertEquals(-1, StringFunctionsKt.indexOfDefault("aB", "b", 0, true, 4, null));        // ignoreCase -> false
        // The default startIndex is the last index, so the "b" at 3 is found despite the 0 passed
        // in.
        assertEquals(3, StringFunctionsKt.lastIndexOfDefault("abcb", "b", 0, false, 2, null));  // startIndex -> lastIndex
        assertEquals(-1, StringFunctionsKt.indexOfCharDefault("A", 'a', 0, true, 4, null));
        // Here ignoreCase is value parameter 1, so mask 2 resets it to false.
        assertFalse(StringFunctionsKt.containsDefault("Hello", "ELL", true, 2, null));
        assertFalse(StringFunctionsKt.startsWithDefault("Kotlin", "ko", true, 2, null));
        assertFalse(StringFunctionsKt.endsWithDefault("Kotlin", "IN", true, 2, null));
        // For the substring functions, bit 1 is the fallback, and its default is the receiver
        // itself.
        assertEquals("kv", StringFunctionsKt.substringBeforeDefault("kv", "=", "none", 2, null)); // fallback -> the string
        assertEquals("kv", StringFunctionsKt.substringAfterCharDefault("kv", '=', "none", 2, null));
    }

    @Test
    public void sequencesBuildGenerateAndCollect() {
        // The block yields 1, 2, 3 through the scope, passing its continuation parameter c along.
        Sequence<Integer> built = SequenceFunctions.sequence((scope, c) -> scope.yieldAll(List.of(1, 2, 3).iterator(), c));
        assertEquals(List.of(1, 2, 3), SequenceFunctions.toList(built));
        // Collecting again reruns the block and gives the same list.
        assertEquals(List.of(1, 2, 3), SequenceFunctions.toList(built));   // built again on each pass
        // Generation stops when the function returns null: 1, 3, 9, 27, and since 27 is not below
        // 20 the sequence ends.
        assertEquals(List.of(1, 3, 9, 27), SequenceFunctions.toList(SequenceFunctions.generateSequence(1, n -> n < 20 ? n * 3 : null)));
        assertEquals(List.of(), SequenceFunctions.toList(SequenceFunctions.generateSequence(null, n -> n)));
        // The sequence wraps one iterator, so it can be walked only once.
        Sequence<String> once = SequenceFunctions.asSequence(List.of("a", "b").iterator());
        assertEquals(List.of("a", "b"), SequenceFunctions.toList(once));
        assertThrows(IllegalStateException.class, () -> SequenceFunctions.toList(once));
    }

    @Test
    public void comparisonsPutNullFirst() {
        assertTrue(ComparisonUtils.compareValues(1, 2) < 0);
        assertTrue(ComparisonUtils.compareValues("b", "a") > 0);
        // null sorts before any non-null value, and two nulls compare equal.
        assertTrue(ComparisonUtils.compareValues(null, "a") < 0);
        assertEquals(0, ComparisonUtils.compareValues(null, null));
    }
}
