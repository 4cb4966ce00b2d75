package examples;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationSlotAdapter;
import com.bytedance.sdk.openadsdk.params.AdSlotParams;

import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Builds AdSlotParams from the command line (code id, width, express width, express height) and prints its value set. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotExample {
    public static void main(String[] args) {
        Host.run(AdSlotExample.class, args);
    }

    @Test
    public void run() {
        List<String> args = Host.args();
        AdSlotParams slot = new AdSlotParams.Builder()
                .setCodeId(args.size() > 0 ? args.get(0) : "901121")
                .setWidth(args.size() > 1 ? Integer.parseInt(args.get(1)) : 640)
                .setExpressWidth(args.size() > 2 ? Float.parseFloat(args.get(2)) : 320f)
                .setExpressHeight(args.size() > 3 ? Float.parseFloat(args.get(3)) : 180f)
                .setAdCount(1)
                .setMuted(true)
                .build();
        ValueSet values = MediationSlotAdapter.toValueSet(slot);
        for (int key : new TreeSet<>(values.keys())) {
            System.out.println(key + " = " + values.objectValue(key, Object.class));
        }
    }
}
