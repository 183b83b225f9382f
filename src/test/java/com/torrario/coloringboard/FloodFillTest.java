/*
 * Runs FloodFill on 20 by 20 pictures with a blue replacement and a tolerance of 10, each fill
 * seeded with the colour under the start point. The tests check where the fill stops: at a line of
 * another colour, at a colour just past the tolerance, and between separate shapes that touch the
 * border.
 */
package com.torrario.coloringboard;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloodFillTest {

    /**
     * Draws a white picture with one rectangle, whose bounds are inclusive on both ends, so x0
     * equal to x1 gives a one-pixel column.
     */
    private static Bitmap picture(int x0, int x1, int y0, int y1, int color) {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                bitmap.setPixel(x, y, color);
            }
        }
        return bitmap;
    }

    private static void fill(Bitmap bitmap, int x, int y) {
        FloodFill fill = new FloodFill(bitmap, bitmap.getPixel(x, y), Color.BLUE);
        fill.setTolerance(10);
        fill.fill(x, y);
    }

    @Test
    public void lineBoundsTheRegionUpToThePictureEdges() {
        Bitmap bitmap = picture(10, 10, 0, 19, Color.BLACK);
        // The column at x 10 spans every row, so the fill reaches both left corners and nothing to
        // the right of the line.
        fill(bitmap, 9, 5);
        assertEquals(Color.BLUE, bitmap.getPixel(0, 0));
        assertEquals(Color.BLUE, bitmap.getPixel(9, 19));
        assertEquals(Color.BLACK, bitmap.getPixel(10, 6));
        assertEquals(Color.WHITE, bitmap.getPixel(11, 5));

        // A second fill, seeded in the right region, colours that region and leaves the column
        // black.
        fill(bitmap, 19, 19);
        assertEquals(Color.BLUE, bitmap.getPixel(11, 0));
        assertEquals(Color.BLACK, bitmap.getPixel(10, 19));
    }

    @Test
    public void toleranceIsTenAChannel() {
        Bitmap bitmap = picture(5, 5, 0, 19, Color.rgb(245, 245, 245));
        for (int y = 0; y < 20; y++) {
            // Column 5 differs from white by 10 in each channel and is filled; column 12 differs
            // by 11 in green alone, so the fill stops there and x 13 beyond it stays white.
            bitmap.setPixel(12, y, Color.rgb(255, 244, 255));
        }
        fill(bitmap, 0, 0);
        assertEquals(Color.BLUE, bitmap.getPixel(5, 7));
        assertEquals(Color.BLUE, bitmap.getPixel(11, 7));
        assertEquals(Color.rgb(255, 244, 255), bitmap.getPixel(12, 7));
        assertEquals(Color.WHITE, bitmap.getPixel(13, 7));
    }

    @Test
    public void shapesTouchingTheEdgesStayApart() {
        Bitmap bitmap = picture(15, 19, 15, 19, Color.BLACK);
        for (int x = 15; x < 20; x++) {
            for (int y = 0; y < 5; y++) {
                bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        // Seeding on black makes black the colour to replace; the top block shares the right
        // border column with this square but is cut off from it by white rows 5 to 14, so it stays
        // black.
        fill(bitmap, 17, 17);
        assertEquals(Color.BLUE, bitmap.getPixel(19, 19));
        assertEquals(Color.BLACK, bitmap.getPixel(17, 2));
        assertEquals(Color.BLACK, bitmap.getPixel(19, 4));
    }
}
