/*
 * Tests MainActivity end to end. start sends the sticky battery broadcast, so the receiver
 * registered in onCreate is handed it at once. It then builds and sets up the activity and returns
 * its battery view. The tests read batLevel and, through BatteryTest's helpers, the drawn pixels.
 */
package com.example.rzblue_xvi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Tests that the started app shows the phone's battery level.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Sends the sticky battery broadcast, then starts MainActivity and returns its battery view.
     *
     * @param level the level
     * @param scale the scale
     * @return the battery view
     */
    static battery start(int level, int scale) {
        // A sticky intent with the same action replaces the previous one, so each call sets the
        // level the next activity sees.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale));
        return Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.battery);
    }

    /**
     * The started view holds the reported level, as a percentage of its scale, and lights a bar.
     */
    @Test
    public void showsReportedLevel() {
        battery view = start(186, 200);
        // 186 * 100 / 200 = 93, which lies in the 92-96 bucket, so the first bar is drawn in
        // ledColor.
        assertEquals(93, view.batLevel);
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.ledColor),
                BatteryTest.colours(BatteryTest.draw(view))[1]);
    }

    /**
     * An unknown level (-1) and one above its scale are clamped, and draw without a throw.
     */
    @Test
    public void clampsLevelOutsideZeroToHundred() {
        battery view = start(-1, 100);
        // -1 * 100 / 100 = -100 clamps to 0, and 150 * 100 / 100 = 150 clamps to 100. Without the
        // clamp, each of the draws would throw.
        assertEquals(0, view.batLevel);
        BatteryTest.draw(view);
        view = start(150, 100);
        assertEquals(100, view.batLevel);
        BatteryTest.draw(view);
    }
}
