/*
 * Starts MainActivity after a sticky battery broadcast whose level comes from the level system
 * property (100 when unset), on a scale of 100. It prints the level the battery view ends up
 * holding and writes the whole window as a PNG to target/screen.png.
 */
package com.example.rzblue_xvi;

import android.graphics.Bitmap;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command, and a stand-in for the phone's battery (the device): it sends the sticky
 * battery broadcast with the level given as -Dlevel (scale 100), starts MainActivity under
 * Robolectric, prints the level its battery view holds and writes the window to target/screen.png.
 * Run it as mvn -B -q test -Dtest=Launch -Dlevel=93.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * Starts the app.
     *
     * @throws IOException if the screen can't be written
     */
    @Test
    public void start() throws IOException {
        battery view = MainActivityTest.start(Integer.getInteger("level", 100), 100);
        System.out.println("battery level: " + view.batLevel);
        // The root view covers the whole window, so the image includes the layout around the
        // battery view as well.
        View window = view.getRootView();
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            BatteryTest.draw(window).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
