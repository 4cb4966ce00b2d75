/*
 * Exercises the Kotlin-backed collection and range helpers from Java. It covers copying and
 * converting lists, sets and maps, reading the first element of an array, sorting, and copying
 * over a range. It also covers int and long min and max, and closed integer ranges. Each test
 * feeds small fixed inputs and checks exact outputs, including empty and boundary cases.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import app.util.collections.ArrayOpsKt;
import app.util.collections.CollectionOpsKt;
import app.util.collections.MapOpsKt;
import app.util.math.RangeMathKt;
import kotlin.Pair;
import kotlin.ranges.IntRange;
import org.junit.Test;

public class UtilCollectionsTest {
    @Test
    public void listsSetsAndMaps() {
        List<String> source = new ArrayList<>(List.of("b", "a", "b"));
        List<String> copy = CollectionOpsKt.copyOf(source);
        // Adding to source after the copy shows that the copy is independent, since it still holds
        // three elements.
        source.add("c");
        assertEquals(List.of("b", "a", "b"), copy);
        // toSet keeps first-seen order and drops the second b.
        assertEquals(List.of("b", "a"), new ArrayList<>(CollectionOpsKt.toSet(copy)));
        assertEquals(List.of("x", "y"), CollectionOpsKt.listOf("x", "y"));
        assertEquals(source, CollectionOpsKt.toList(source));
        Set<String> set = new LinkedHashSet<>(Set.of("a"));
        assertTrue(CollectionOpsKt.addAll(set, List.of("a", "z")));
        // addAll returns true only when something was added: z is new the first time, and a is
        // already present the second time.
        assertFalse(CollectionOpsKt.addAll(set, List.of("a")));
        assertEquals(4, CollectionOpsKt.collectionSizeOrDefault(source, 10));            // a collection gives its size
        // A lambda Iterable is not a Collection, so its size is unknown and the default 10 comes
        // back.
        assertEquals(10, CollectionOpsKt.collectionSizeOrDefault(() -> source.iterator(), 10));
        // For the repeated key k the later value 3 wins, but k keeps its first position.
        assertEquals("{k=3, j=2}", MapOpsKt.toMap(List.of(new Pair<>("k", 1), new Pair<>("j", 2), new Pair<>("k", 3))).toString());
        // The expected 17 equals 12 / 0.75 + 1.
        assertEquals(17, MapOpsKt.mapCapacity(12));
    }

    @Test
    public void arraysFirstSortAndCopy() {
        String[] words = {"pear", "fig", "apple"};
        assertEquals("pear", ArrayOpsKt.firstElement(words));
        assertEquals('z', ArrayOpsKt.firstChar(new char[] {'z', 'y'}));
        assertThrows(NoSuchElementException.class, () -> ArrayOpsKt.firstElement(new String[0]));
        // Lengths 3, 4 and 5 put the words in the order fig, pear, apple.
        assertEquals(List.of("fig", "pear", "apple"), ArrayOpsKt.sortedAsList(words, Comparator.comparing(String::length)));
        Object[] into = new Object[4];
        // Offset 1, start 1 and end 2 with mask 0 copy only words[1], fig, into slot 1 and leave
        // the other slots null.
        assertArrayEquals(new Object[] {null, "fig", null, null}, ArrayOpsKt.copyIntoWithDefaults(words, into, 1, 1, 2, 0, null));
        // mask 14: destinationOffset, startIndex and endIndex take their defaults (0, 0, size)
        assertArrayEquals(new Object[] {"pear", "fig", "apple", null}, ArrayOpsKt.copyIntoWithDefaults(words, new Object[4], 3, 3, 0, 14, null));
        // Three elements at offset 0 do not fit a destination of length 2, so the copy throws.
        assertThrows(IndexOutOfBoundsException.class, () -> ArrayOpsKt.copyIntoWithDefaults(words, new Object[2], 0, 0, 3, 0, null));
    }

    @Test
    public void minMaxAndRangeLimits() {
        assertEquals(-3, RangeMathKt.minInt(-3, 5));
        assertEquals(5, RangeMathKt.maxInt(-3, 5));
        assertEquals(Long.MIN_VALUE, RangeMathKt.minLong(Long.MIN_VALUE, 0));
        assertEquals(1L << 40, RangeMathKt.maxLong(1L << 40, 7));
        IntRange range = RangeMathKt.intRange(2, 5);
        assertEquals(List.of(2, 3, 4, 5), CollectionOpsKt.toList(range));   // both ends included
        assertTrue(range.contains(5) && !range.contains(6));
        // A start above the end gives an empty range.
        assertTrue(RangeMathKt.intRange(5, 2).isEmpty());
        // A range of one value at Integer.MAX_VALUE yields exactly one element, without wrapping
        // past the maximum.
        assertEquals(1, CollectionOpsKt.toList(RangeMathKt.intRange(Integer.MAX_VALUE, Integer.MAX_VALUE)).size());
    }
}
