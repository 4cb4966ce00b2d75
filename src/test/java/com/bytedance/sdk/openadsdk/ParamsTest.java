/*
 * Builds ad slot and network parameters through their builders. Checks that they read back, copy
 * and convert to numbered ValueSet keys, and that MediationSlotAdapter reads values from those
 * keys.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.valueset.builder.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationSlotAdapter;
import com.bytedance.sdk.openadsdk.params.AdSlotParams;
import com.bytedance.sdk.openadsdk.params.NetworkParams;
import com.bytedance.sdk.openadsdk.params.PriceParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParamsTest {
    @Test
    public void adSlotIsBuiltReadBackAndCopiedToAValueSet() {
        // Only some fields are set; the assertions below read back the ones that the copy and the
        // ValueSet conversion rely on.
        AdSlotParams slot = new AdSlotParams.Builder().setCodeId("code-1").setAdCount(3).setWidth(640)
                .setExpressWidth(320f).setMuted(true).setAcceptedSizes(new int[]{1, 2}).setMediaExtra("extra")
                .build();
        assertEquals("code-1", slot.getCodeId());
        assertEquals(3, slot.getAdCount());
        assertTrue(slot.isMuted());
        assertArrayEquals(new int[]{1, 2}, slot.getAcceptedSizes());

        // The copy builder starts from every field of slot, so only the width changes and the code
        // id carries over.
        AdSlotParams copy = new AdSlotParams.Builder(slot).setWidth(480).build();
        assertEquals(480, copy.getWidth());
        assertEquals("code-1", copy.getCodeId());

        // Conversion spreads the fields over numbered keys; the width of 640 lands under both
        // 260007 and 8.
        ValueSet out = MediationSlotAdapter.toValueSet(slot);
        assertEquals("code-1", out.stringValue(260002));
        assertEquals(640, out.intValue(260007));
        assertEquals(640, out.intValue(8));
        assertEquals(320f, out.floatValue(260008), 0);
        // withExtra yields a set whose key 260022 holds the new media extra, other, in place of
        // extra.
        assertEquals("other", MediationSlotAdapter.withExtra(out, "other").stringValue(260022));
        // Reading the converted set back through the adapter returns the same code id, which
        // closes the round trip.
        assertEquals("code-1", new MediationSlotAdapter(out).getCodeId());
    }

    /** The price range is stored as its ValueSet, so getPriceParams finds it. */
    @Test
    public void networkParamsCarryTheirPriceParams() {
        // The price params are built first and handed to the network builder, which gives back min
        // 1.5 and max 9.0 unchanged.
        NetworkParams network = new NetworkParams.Builder().setCreativeId("c")
                .setPriceParams(new PriceParams.Builder().setMinPrice(1.5).setMaxPrice(9.0).build()).build();
        assertEquals("c", network.getCreativeId());
        assertNotNull(network.getPriceParams());
        assertEquals(1.5, network.getPriceParams().getMinPrice(), 0);
        assertEquals(9.0, network.getPriceParams().getMaxPrice(), 0);
    }

    /** 260026 is isBidding; the mediation info bridge is read only from 8260028. */
    @Test
    public void mediationInfoComesOnlyFromItsOwnKey() {
        Rec rec = new Rec();
        // The same recorded sink goes under each key, so only the key decides whether
        // getMediationInfo finds it.
        ValueSet bidding = ValueSetBuilder.create().putObject(260026, rec.sink()).build();
        assertNull(new MediationSlotAdapter(bidding).getMediationInfo());
        ValueSet withInfo = ValueSetBuilder.create().putObject(8260028, rec.sink()).build();
        assertNotNull(new MediationSlotAdapter(withInfo).getMediationInfo());
    }
}
