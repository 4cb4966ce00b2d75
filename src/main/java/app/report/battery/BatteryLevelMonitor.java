/*
 * Keeps the latest battery charge percentage. A receiver is registered for battery-changed
 * broadcasts at construction, and it writes a shared field that getBatteryLevel reads.
 */
package app.report.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

class BatteryLevelMonitor {

    /**
     * Stays 0 until a broadcast is handled, and stays 0 for good if registration failed.
     */
    private int batteryLevel;

    BatteryLevelMonitor(Context context) {
        // Registration failures are swallowed, so construction never throws.
        try {
            register(context);
        } catch (Throwable ignored) {
        }
    }

    private void register(Context context) {
        BroadcastReceiver batteryLevelReceiver = new BatteryLevelReceiver();
        context.registerReceiver(batteryLevelReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    private class BatteryLevelReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    // A missing level gives 0, and a missing scale falls back to 100, which makes
                    // the result the raw level. For example, level 45 of scale 50 gives 45 * 100.0
                    // / 50 = 90. Float math keeps the result from being cut short by integer
                    // division before the scaling.
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                    // Level as a percentage of the reported scale
                    batteryLevel = (int) (level * 100.0f / scale);
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
