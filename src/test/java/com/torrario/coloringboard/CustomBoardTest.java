/*
 * Drives CustomBoard directly with synthetic touches and reads its shown bitmap. The tests check
 * the zoom limits, that taps on or past the edge are ignored, how screen points map to the picture
 * through zoom and pan, that loading a picture drops the undo history, and how fitBitmap scales.
 * Most tests use lineBoard, whose black column splits the picture into two regions, so a pixel on
 * each side shows how far a fill reached.
 */
package com.torrario.coloringboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import com.torrario.coloringboard.activities.BoardActivity;
import com.torrario.coloringboard.activities.Screens;
import com.torrario.colorkids.disney.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomBoardTest {

    /**
     * A 100x100 board on a white picture with a black line at x 45, fitted at scale 1.
     */
    private CustomBoard lineBoard() {
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        for (int y = 0; y < 100; y++) {
            picture.setPixel(45, y, Color.BLACK);
        }
        CustomBoard board = new CustomBoard(RuntimeEnvironment.getApplication());
        board.loadBitmap("line", picture);
        // Without this layout the view has no width or height, so touches and fitting would have
        // nothing to map against.
        board.layout(0, 0, 100, 100);
        return board;
    }

    private static void touch(CustomBoard board, int action, float x, float y) {
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void zoomButtonsStepWithinOneAndThree() throws Exception {
        BoardActivity activity = Screens.bundledBoard(0);
        CustomBoard board = (CustomBoard) activity.findViewById(R.id.board);
        activity.findViewById(R.id.btnZoomPlus).performClick();
        // One press moves zoom from 1 to 1.2, so each step is 0.2.
        assertEquals(1.2f, board.zoom, 0.001f);
        for (int i = 0; i < 12; i++) {
            activity.findViewById(R.id.btnZoomPlus).performClick();
        }
        // Ten more steps already reach 3, so the last three presses are held at the upper limit
        // instead of climbing to 3.6.
        assertEquals(3f, board.zoom, 0.001f);
        for (int i = 0; i < 12; i++) {
            activity.findViewById(R.id.btnZoomMinus).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Twelve steps of 0.2 down from 3 would give 0.6; the board stops at 1.
        assertEquals(1f, board.zoom, 0.001f);
    }

    @Test
    public void tapsOnOrOutsideTheEdgeAreIgnored() {
        CustomBoard board = lineBoard();
        // In the default bucket mode, x 0 lies on the left edge, y 100 is one past the last row
        // and x 120 is beyond the width, so none of these taps may fill.
        touch(board, MotionEvent.ACTION_DOWN, 0, 50);
        touch(board, MotionEvent.ACTION_DOWN, 50, 100);
        touch(board, MotionEvent.ACTION_DOWN, 120, 50);
        board.setDrawingMode(DrawingMode.Pencil);
        touch(board, MotionEvent.ACTION_DOWN, -5, 50);
        assertEquals(0, board.strokes.size());
        Bitmap shown = board.getBitmap();
        assertEquals(Color.WHITE, shown.getPixel(0, 50));
        // Either pixel would be blue if the tap at x 0 or y 100 had been pulled into the picture
        // and filled.
        assertEquals(Color.WHITE, shown.getPixel(50, 99));
    }

    @Test
    public void touchesMapThroughZoomAndPan() {
        CustomBoard board = lineBoard();
        board.zoom = 2;
        // Dragging 20 screen pixels at zoom 2 pans the picture by 10 picture pixels.
        board.enablePanMode();
        touch(board, MotionEvent.ACTION_DOWN, 0, 0);
        touch(board, MotionEvent.ACTION_MOVE, 20, 20);
        board.disablePanMode();
        // Screen 100 at zoom 2 less a pan of 10 is picture 40, left of the line.
        touch(board, MotionEvent.ACTION_DOWN, 100, 100);
        Bitmap shown = board.getBitmap();
        // The fill lands at picture (40, 40) in the left region, spreads to x 44 and stops at the
        // black column at 45, so x 46 stays white.
        assertEquals(Color.BLUE, shown.getPixel(44, 40));
        assertEquals(Color.WHITE, shown.getPixel(46, 40));
    }

    @Test
    public void anotherPictureDropsTheStrokes() {
        CustomBoard board = lineBoard();
        board.setDrawingMode(DrawingMode.Pencil);
        touch(board, MotionEvent.ACTION_DOWN, 10, 20);
        touch(board, MotionEvent.ACTION_MOVE, 30, 20);
        // The second down starts a second stroke, so undo takes back only the one at y 60.
        touch(board, MotionEvent.ACTION_DOWN, 10, 60);
        touch(board, MotionEvent.ACTION_MOVE, 30, 60);
        board.undo();
        // A clean copy of the same picture; loading it must drop the kept stroke and the undone
        // one, so the redo that follows restores nothing.
        board.loadBitmap("line", lineBoard().baseBitmap);
        board.redo();
        Bitmap shown = board.getBitmap();
        assertEquals(Color.WHITE, shown.getPixel(20, 20));
        assertEquals(Color.WHITE, shown.getPixel(20, 60));
    }

    @Test
    public void fitBitmapCapsThenFitsTheView() {
        CustomBoard board = new CustomBoard(RuntimeEnvironment.getApplication());
        // 800 by 400 comes back as 300 by 150, and 300 by 900 as 200 tall and about 66 wide, so
        // both fit a 300 by 200 box with their proportions kept.
        Bitmap wide = board.fitBitmap(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888), 200, 300);
        assertEquals(300, wide.getWidth());
        assertEquals(150, wide.getHeight());
        Bitmap tall = board.fitBitmap(Bitmap.createBitmap(300, 900, Bitmap.Config.ARGB_8888), 200, 300);
        assertEquals(200, tall.getHeight());
        // 300 times 200/900 is 66.67, so either truncation or rounding passes.
        assertTrue(Math.abs(tall.getWidth() - 66) <= 1);
    }
}
