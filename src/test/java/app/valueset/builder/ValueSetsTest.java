/*
 * Checks the value-set and result builders: typed puts and gets, and the defaults returned when a
 * key is missing or holds another type. It also checks that a wrapped set falls back to its
 * parent, and that getter values are computed afresh on each read. The last two tests cover the
 * fallback bridge's answer per requested type, callers built over a null host, and the defaults of
 * an event record.
 */
package app.valueset.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ad.event.AdUnionSlot;
import ad.event.EventRecord;
import ad.event.EventRecordBuilder;
import ad.event.InteractionType;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.ProxyBridge;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationInfoCaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ValueSetsTest {
    @Test
    public void valueSetsAndResultsAreBuiltAndRead() {
        // Keys are integers, and each put returns the builder so the calls chain up to build.
        ValueSet set = ValueSetBuilder.create().putString(1, "a").putInt(2, 3).build();
        Result result = ResultBuilder.create().success(true).setCode(200).setMessage("ok").setValues(set).build();
        assertTrue(result.isSuccess());
        assertEquals(200, result.code());
        assertSame(set, result.values());
        // A result built with nothing set has code -1 and an empty value set rather than null
        // values.
        Result empty = ResultBuilder.create().build();
        assertEquals(-1, empty.code());
        assertTrue(empty.values().isEmpty());
    }

    @Test
    public void wrappedSetFallsBackToItsParent() {
        ValueSet parent = ValueSetBuilder.create().putInt(1, 10).putString(2, "parent").build();
        ValueSet child = ValueSetBuilder.wrap(parent).putString(2, "child").putLong(3, 4L).build();
        // Key 1 exists only in the parent, so the child falls back to it. Key 2 exists in both,
        // and the child's value wins.
        assertEquals(10, child.intValue(1));
        assertEquals("child", child.stringValue(2));
        assertTrue(child.containsKey(1));
        assertFalse(child.containsKey(9));
        // keys() merges the parent's keys 1 and 2 with the child's keys 2 and 3, each appearing
        // once.
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), child.keys());
        // The second argument is returned when the key is found in neither set.
        assertEquals(7, child.intValue(9, 7));
    }

    @Test
    public void gettersAreTypedAndUnwrapValueGetters() {
        int[] reads = {0};
        ValueSet set = ValueSetBuilder.create().putInt(1, 5).putDouble(2, 1.5)
                .putGetter(3, () -> ++reads[0]).putObject(4, new int[]{1}).build();
        assertEquals(5, set.intValue(1));
        // Key 1 holds an int, so a long read does not convert it and returns the default 9.
        assertEquals(9L, set.longValue(1, 9L));
        assertNull(set.stringValue(1));
        assertEquals(1.5, set.doubleValue(2), 0);
        // A double read of an int key gives 0 instead of converting 5.
        assertEquals(0, set.doubleValue(1), 0);
        // The getter runs on every read, so two reads give 1 and then 2.
        assertEquals(1, set.intValue(3));
        assertEquals(2, set.intValue(3));
        assertNull(set.objectValue(1, String.class));
        // An int[] is not an Integer array, so the typed array read gives null.
        assertNull(set.arrayValue(4, Integer.class));
    }

    /** The fallback bridge answers false for boolean.class, so boolean getters over it do not throw. */
    @Test
    public void defaultBridgeAnswersZeroFalseOrNullPerType() {
        Bridge bridge = ValueSetBuilder.BRIDGE;
        assertEquals(false, bridge.call(1, null, boolean.class));
        assertEquals(false, bridge.call(1, null, Boolean.class));
        assertEquals(0, (int) bridge.call(1, null, int.class));
        assertEquals(0L, (long) bridge.call(1, null, Long.class));
        assertEquals(0f, bridge.call(1, null, float.class), 0);
        assertEquals(0d, bridge.call(1, null, double.class), 0);
        assertNull(bridge.call(1, null, String.class));
        assertTrue(bridge.values().isEmpty());
        // With a null host, both of these callers report false instead of throwing.
        assertFalse(new MediationInfoCaller(null).isTestMode());
        assertFalse(new ProxyBridge(null).isEnabled());
    }

    @Test
    public void eventRecordsTakeDefaultsAndSetValues() {
        EventRecord record = new EventRecordBuilder().setEventId(8).setAdSlot(AdUnionSlot.AD_UNION_FEED).build();
        assertEquals(8, record.getEventId());
        assertEquals("ad_union_feed", record.getAdSlot().toLowerCaseName());
        // Action and label were never set, so they take the builder's defaults, CLICK and an empty
        // string.
        assertEquals(InteractionType.CLICK, record.getAction());
        assertEquals("", record.getLabel());
    }
}
