/*
 * Draws a battery icon whose outline and four inner bars are coloured from batLevel. onDraw first
 * maps the level to a bucket with range and sets the five Paints from colour resources for that
 * bucket. It then derives all geometry from the view's current width and height and draws rounded
 * rectangles: six outline pieces, then four bars. The rect and coordinate fields are scratch state
 * that each draw rewrites.
 */
package com.example.rzblue_xvi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The type Battery.
 */
public class battery extends View {

    /**
     * The Rect.
     */
    RectF rect = new RectF();
    /**
     * The Bat border color.
     */
    Paint batBorderColor = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The Bar 1 color.
     */
    Paint bar1Color = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The Bar 2 color.
     */
    Paint bar2Color = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The Bar 3 color.
     */
    Paint bar3Color = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The Bar 4 color.
     */
    Paint bar4Color = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The Bat level.
     */
    int batLevel = 0;
    /**
     * The X 1.
     */
    float x1;
    /**
     * The Y 1.
     */
    float y1;
    /**
     * The X 2.
     */
    float x2;
    /**
     * The Y 2.
     */
    float y2;
    /**
     * The Rx.
     */
    float rx;
    /**
     * The Ry.
     */
    float ry;
    /**
     * The Width.
     */
    float width;
    /**
     * The Height.
     */
    float height;
    /**
     * The Line width.
     */
    float lineWidth;
    /**
     * The Bar width.
     */
    float barWidth;


    /**
     * Instantiates a new Battery.
     *
     * @param context the context
     */
    public battery(Context context) {
        super(context);
        init(null);
    }

    /**
     * Instantiates a new Battery.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public battery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * Instantiates a new Battery.
     *
     * @param context  the context
     * @param attrs    the attrs
     * @param defStyle the def style
     */
    public battery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Instantiates a new Battery.
     *
     * @param context      the context
     * @param attrs        the attrs
     * @param defStyleAttr the def style attr
     * @param defStyleRes  the def style res
     */
    public battery(Context context, AttributeSet attrs, int defStyleAttr,
                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
    }

    /**
     * Range int.
     *
     * @param level the level
     * @return the int
     */
    public static int range(int level) {
        // Maps a percentage to a bucket: 0 gives 0, 1 to 86 gives 1, 87 to 91 gives 2, 92 to 96
        // gives 3, 97 to 99 gives 4, and exactly 100 gives 5; for example 93 gives 3.
        int r = 0;
        if (level == 0) {
            r = 0;
        } else if (1  <= level  && level <=  86) {
            r = 1;
        } else if (87 <= level  && level <=  91) {
            r = 2;
        } else if (92 <= level  && level <=  96) {
            r = 3;
        } else if (97 <= level  && level <=  99) {
            r = 4;
        } else if (level == 100) {
            r = 5;
        } else {
            // Any value below 0 or above 100 lands here as bucket 6.
            r = 6;
        }
        return r;
    }

    // Draws level indication
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Bucket 6 reaches the default branch below, which throws IllegalStateException, so
        // batLevel must lie in 0..100 whenever the view draws.
        int r = range(batLevel);

        switch(r) {
            // Bucket 0 turns the border and every bar to ledOff, bucket 1 makes only the border
            // red, and buckets 2 to 5 use a colorPrimary border with 1 to 4 bars lit in ledColor.
            case 0:
                batBorderColor.setColor(getResources().getColor(R.color.ledOff));
                bar1Color.setColor(getResources().getColor(R.color.ledOff));
                bar2Color.setColor(getResources().getColor(R.color.ledOff));
                bar3Color.setColor(getResources().getColor(R.color.ledOff));
                bar4Color.setColor(getResources().getColor(R.color.ledOff));
                break;
            case 1:
                batBorderColor.setColor(getResources().getColor(R.color.red));
                bar1Color.setColor(getResources().getColor(R.color.ledOff));
                bar2Color.setColor(getResources().getColor(R.color.ledOff));
                bar3Color.setColor(getResources().getColor(R.color.ledOff));
                bar4Color.setColor(getResources().getColor(R.color.ledOff));
                break;
            case 2:
                batBorderColor.setColor(getResources().getColor(R.color.colorPrimary));
                bar1Color.setColor(getResources().getColor(R.color.ledColor));
                bar2Color.setColor(getResources().getColor(R.color.ledOff));
                bar3Color.setColor(getResources().getColor(R.color.ledOff));
                bar4Color.setColor(getResources().getColor(R.color.ledOff));
                break;
            case 3:
                batBorderColor.setColor(getResources().getColor(R.color.colorPrimary));
                bar1Color.setColor(getResources().getColor(R.color.ledColor));
                bar2Color.setColor(getResources().getColor(R.color.ledColor));
                bar3Color.setColor(getResources().getColor(R.color.ledOff));
                bar4Color.setColor(getResources().getColor(R.color.ledOff));
                break;
            case 4:
                batBorderColor.setColor(getResources().getColor(R.color.colorPrimary));
                bar1Color.setColor(getResources().getColor(R.color.ledColor));
                bar2Color.setColor(getResources().getColor(R.color.ledColor));
                bar3Color.setColor(getResources().getColor(R.color.ledColor));
                bar4Color.setColor(getResources().getColor(R.color.ledOff));
                break;
            case 5:
                batBorderColor.setColor(getResources().getColor(R.color.colorPrimary));
                bar1Color.setColor(getResources().getColor(R.color.ledColor));
                bar2Color.setColor(getResources().getColor(R.color.ledColor));
                bar3Color.setColor(getResources().getColor(R.color.ledColor));
                bar4Color.setColor(getResources().getColor(R.color.ledColor));
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + batLevel);
        }

        // Geometry is recomputed on every draw because the coordinate fields and lineWidth are
        // overwritten further down; for a 200 by 80 view, lineWidth is 10 and the corner radius is
        // about 5.33.
        width = getWidth();
        height = getHeight();
        lineWidth = height / 8;

        rx = height / 15;
        ry = height / 15;

        // The outline is anchored to the right edge and spans 1.5 times the height; with 200 by 80
        // this gives x1 80, y1 10, x2 190, y2 70.
        x1 = (float) (width - (height * 1.5));
        y1 = lineWidth;
        x2 = width - lineWidth;
        y2 = height - lineWidth;

        // Top edge of the case, 80..180 wide and 10..20 tall in the example.
        rect.top = y1;
        rect.bottom = y1 + lineWidth;
        rect.left = x1;
        rect.right = x2 - lineWidth;
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry, batBorderColor);

        // Right wall of the case, 170..180, running the full height from y1 to y2.
        rect.top = y1;
        rect.bottom = y2;
        rect.left = x2 - (lineWidth * 2);
        rect.right = x2 - lineWidth;
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry, batBorderColor);

        // Terminal nub: it reaches out to x2 and is inset by lineWidth at top and bottom, so
        // 170..190 by 20..60 in the example.
        rect.top = y1 + lineWidth;
        rect.bottom = y2 - lineWidth;
        rect.left = x2 - (lineWidth * 2);
        rect.right = x2;
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry, batBorderColor);

        rect.top = y2 - lineWidth;
        rect.bottom = y2;
        rect.left = x1;
        rect.right = x2 - lineWidth;
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry, batBorderColor);

        // The left wall is drawn as two pieces, each 2.5 lineWidths tall, which leaves a gap in
        // the middle; in the example the pieces cover 10..35 and 45..70, so 35..45 stays open.
        rect.top = y1;
        rect.bottom = (float) (y1 + lineWidth * 2.5);
        rect.left = x1;
        rect.right = x1 + lineWidth;
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry, batBorderColor);


        rect.top = (float) (y2 - lineWidth * 2.5);
        rect.bottom = y2;
        rect.left = x1;
        rect.right = x1 + lineWidth;
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry, batBorderColor);

        // Shrinks the box to the inner bar area and halves lineWidth so it becomes the gap between
        // bars; the example gives x1 95, x2 165, y1 25, y2 55 and a gap of 5.
        x1 = (float) (x1 + (lineWidth * 1.5));
        x2 = (float) (x2 - (lineWidth * 2.5));
        y1 = (float) (y1 + (lineWidth * 1.5));
        y2 = (float) (y2 - (lineWidth * 1.5));
        lineWidth = (float) (lineWidth * .5);

        // Taking 0.75 of a gap off each quarter makes four bars plus three gaps exactly fill
        // x1..x2, since 4(L/4 − 0.75g) + 3g = L; the example gives 70/4 − 3.75 = 13.75.
        barWidth = (float) ((x2 - x1) / 4 - (lineWidth * .75));

        rect.top = y1;
        rect.bottom = y2;
        rect.left = x1;
        rect.right = rect.left + barWidth;
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry, bar1Color);

        rect.top = y1;
        rect.bottom = y2;
        // Bar n starts at x1 + (n−1)(barWidth + gap), so the second bar starts at 95 + 18.75 =
        // 113.75 in the example.
        rect.left = x1 + barWidth + lineWidth;
        rect.right = rect.left + barWidth;
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry, bar2Color);

        rect.top = y1;
        rect.bottom = y2;
        rect.left = x1 + ((barWidth + lineWidth) * 2);
        rect.right = rect.left + barWidth;
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry, bar3Color);

        rect.top = y1;
        rect.bottom = y2;
        // The fourth bar starts at 95 + 56.25 = 151.25 and ends at 165, exactly on the inner x2.
        rect.left = x1 + ((barWidth + lineWidth) * 3);
        rect.right = rect.left + barWidth;
        canvas.drawRoundRect(rect.left, rect.top, rect.right, rect.bottom, rx, ry, bar4Color);
    }
}
