/*
 * Shows the device's battery level in the layout's battery view. onCreate inflates the layout and
 * looks up batteryView before it registers the receiver. Each ACTION_BATTERY_CHANGED broadcast,
 * starting with the sticky one, is turned into a clamped percentage and triggers a redraw.
 * onDestroy unregisters the same receiver instance.
 */
package com.example.rzblue_xvi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;

/**
 * The type Main activity.
 */
public class MainActivity extends Activity {

    /**
     * The Battery view.
     */
    battery batteryView;

    // Stores each reported level, as a percentage of its scale, in the battery view.
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Integer division truncates: level 186 of scale 200 gives 18600 / 200 = 93. A missing
            // level gives -1 * 100 / 100 = -100, which the clamp below turns into 0.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100
                    / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // onDraw throws outside 0-100, so the level is clamped before it is stored.
            batteryView.batLevel = Math.max(0, Math.min(100, level));
            // invalidate schedules a redraw so that onDraw reads the new batLevel.
            batteryView.invalidate();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        batteryView = findViewById(R.id.battery);
        // The sticky broadcast answers at once, and every change follows.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }
}
