/*
 * Checks the battery view's bucket logic and drawing under Robolectric, with native graphics so
 * pixels can be read. draw(int) sets a level on a fresh view and gives it an exact 200 x 80 size.
 * draw(View) then paints it into an ARGB bitmap, and colours samples fixed points of that bitmap.
 * The tests compare those samples with each bucket's expected colours, check range at its bucket
 * edges, and check that drawing an out-of-range level throws.
 */
package com.example.rzblue_xvi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Tests of the battery view's buckets and drawing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatteryTest {

    /**
     * Draws a 200 x 80 battery view at the given level and returns the pixels.
     *
     * @param level the level
     * @return the bitmap
     */
    static Bitmap draw(int level) {
        battery view = new battery(RuntimeEnvironment.getApplication());
        view.batLevel = level;
        // Measuring and laying out give the view its size. Without layout, getWidth and getHeight
        // stay 0, and createBitmap rejects a zero size.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 80);
        return draw(view);
    }

    /**
     * Draws a laid out view and returns the pixels.
     *
     * @param view the view
     * @return the bitmap
     */
    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Reads the border's colour and each bar's, left to right, of a 200 x 80 drawing.
     *
     * @param bitmap the bitmap
     * @return the colours
     */
    static int[] colours(Bitmap bitmap) {
        // The top border spans 80-180 by 10-20; the bars' centres lie at y 40.
        return new int[] {bitmap.getPixel(130, 15), bitmap.getPixel(102, 40),
                bitmap.getPixel(120, 40), bitmap.getPixel(139, 40), bitmap.getPixel(158, 40)};
    }

    /**
     * The border and the four bars take the colours of the level's bucket.
     */
    @Test
    public void drawsBorderAndBarsByLevel() {
        Context context = RuntimeEnvironment.getApplication();
        int off = context.getColor(R.color.ledOff);
        int on = context.getColor(R.color.ledColor);
        int red = context.getColor(R.color.red);
        int blue = context.getColor(R.color.colorPrimary);
        // Each row holds a level, then the expected border colour and the four bar colours from
        // left to right. At 50 only the border changes, to red. At 87 the border turns blue and
        // the first bar lights, and each later row lights one more bar.
        int[][] cases = {
                {0, off, off, off, off, off},
                {50, red, off, off, off, off},
                {87, blue, on, off, off, off},
                {96, blue, on, on, off, off},
                {99, blue, on, on, on, off},
                {100, blue, on, on, on, on},
        };
        for (int[] c : cases) {
            int[] drawn = colours(draw(c[0]));
            for (int i = 0; i < drawn.length; i++) {
                // Comparing hex strings makes a failed assertion print both colours readably.
                assertEquals("level " + c[0] + ", part " + i,
                        Integer.toHexString(c[i + 1]), Integer.toHexString(drawn[i]));
            }
        }
    }

    /**
     * Each bucket's edges lie where range's comment puts them.
     */
    @Test
    public void rangePutsBucketEdges() {
        // Each pair is a level and its expected bucket. The bucket changes at 1, 87, 92, 97 and
        // 100, and both -1 and 101 give 6.
        int[][] cases = {{0, 0}, {1, 1}, {86, 1}, {87, 2}, {91, 2}, {92, 3}, {96, 3},
                {97, 4}, {99, 4}, {100, 5}, {-1, 6}, {101, 6}};
        for (int[] c : cases) {
            assertEquals("level " + c[0], c[1], battery.range(c[0]));
        }
    }

    /**
     * A level outside 0-100 can't be drawn.
     */
    @Test
    public void drawingOutsideZeroToHundredThrows() {
        // draw(int) sets batLevel directly and so bypasses MainActivity's clamp, which lets the
        // out-of-range value reach onDraw.
        assertThrows(IllegalStateException.class, () -> draw(101));
    }
}
