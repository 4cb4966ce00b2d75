/*
 * Checks the typed readers of SystemPropertyKt against real JVM system properties under one key:
 * defaults when unset, parsing, range checks that throw IllegalStateException, and the entry
 * points that take a default mask.
 */
package coroutines.core.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemPropertyTest {
    private static final String KEY = "kit.test.property";

    @After
    public void clear() {
        System.clearProperty(KEY);
    }

    @Test
    public void readsTypedPropertiesAndApiLevel() {
        assertNull(SystemPropertyKt.getStringProperty(KEY));
        // The key is unset, so the default 5 comes back; 0 and 10 are the min and max.
        assertEquals(5, SystemPropertyKt.getIntProperty(KEY, 5, 0, 10));
        assertTrue(SystemPropertyKt.getBooleanProperty(KEY, true));
        System.setProperty(KEY, "7");
        assertEquals("7", SystemPropertyKt.getStringProperty(KEY));
        assertEquals(7, SystemPropertyKt.getIntProperty(KEY, 5, 0, 10));
        // A range whose min equals its max still accepts that exact value: 7 lies in 7..7.
        assertEquals(7L, SystemPropertyKt.getLongProperty(KEY, 5L, 7L, 7L));
        // Text other than a true value reads as false, even when the default is true.
        assertFalse(SystemPropertyKt.getBooleanProperty(KEY, true));
        System.setProperty(KEY, "TRUE");
        // Case is ignored: "TRUE" reads as true.
        assertTrue(SystemPropertyKt.getBooleanProperty(KEY, false));
        assertEquals(35, SystemPropertyKt.getApiLevel());
    }

    @Test
    public void valuesOutsideTheRangeOrUnparsedAreRejected() {
        System.setProperty(KEY, "11");
        // 11 is above the max of 10, so the read throws instead of clamping the value or returning
        // the default.
        assertThrows(IllegalStateException.class, () -> SystemPropertyKt.getIntProperty(KEY, 5, 0, 10));
        // 11 is below the min of 12, which throws too.
        assertThrows(IllegalStateException.class, () -> SystemPropertyKt.getLongProperty(KEY, 5L, 12L, 20L));
        System.setProperty(KEY, "ten");
        // Text that does not parse throws rather than falling back to the default.
        assertThrows(IllegalStateException.class, () -> SystemPropertyKt.getIntProperty(KEY, 5, 0, 10));
    }

    /** Bits 2 and 3 default min and max to 1 and MAX_VALUE. */
    @Test
    public void withDefaultsMasks() {
        System.setProperty(KEY, "0");
        assertEquals(0, SystemPropertyKt.getIntPropertyWithDefaults(KEY, 5, 0, 0, 0, null));
        // Mask 4 (bit 2) replaces min with 1, so the value 0 now falls outside the range.
        assertThrows(IllegalStateException.class, () -> SystemPropertyKt.getIntPropertyWithDefaults(KEY, 5, 0, 0, 4, null));
        System.setProperty(KEY, String.valueOf(Long.MAX_VALUE));
        // Mask 8 (bit 3) replaces max with Long.MAX_VALUE, so that value fits the range even
        // though the passed max is 0.
        assertEquals(Long.MAX_VALUE, SystemPropertyKt.getLongPropertyWithDefaults(KEY, 5L, 0L, 0L, 8, null));
        // With mask 0 the max stays 0, and Long.MAX_VALUE is out of range.
        assertThrows(IllegalStateException.class, () -> SystemPropertyKt.getLongPropertyWithDefaults(KEY, 5L, 0L, 0L, 0, null));
    }
}
