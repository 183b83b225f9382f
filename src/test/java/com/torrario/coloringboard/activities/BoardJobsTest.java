/*
 * Opens the first bundled picture on the board through the chooser and works each control as a
 * user would, reading the result from the shown bitmap, the saved PNG, toasts, dialogs and the
 * intents the activity starts. Touches go straight to the board view. Clicks are followed by a run
 * of the main looper, so work that a click posts, such as saving or starting the picker, has
 * finished before any assertion. The picker and the chooser are built as separate activities from
 * the intents the board starts, and the picker's result is then fed back to the board.
 */
package com.torrario.coloringboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.torrario.coloringboard.DrawingMode;
import com.torrario.colorkids.disney.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The board opened on photo1, a black ring on white, as a tap in the chooser opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardJobsTest {
    BoardActivity activity;
    /**
     * Half the shown bitmap's size. Because the ring is centred, this point lies inside it and is
     * used both as a screen touch and as a pixel position.
     */
    int centerX;
    int centerY;

    @Before
    public void openBoard() throws Exception {
        activity = Screens.bundledBoard(0);
        Bitmap shown = activity.board.getBitmap();
        centerX = shown.getWidth() / 2;
        centerY = shown.getHeight() / 2;
    }

    private void touch(int action, float x, float y) {
        activity.board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Lets work posted by the click run before the test reads the board, the toast or the
        // saved file.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int shownAtCenter() {
        return activity.board.getBitmap().getPixel(centerX, centerY);
    }

    private void drawStroke() {
        click(R.id.btnPencil);
        // Choosing the pencil opens the size popup, which is closed here so that the next touches
        // reach the board.
        activity.pencilPopup.dismiss();
        touch(MotionEvent.ACTION_DOWN, centerX - 30, centerY);
        // A 60-pixel horizontal stroke through the centre, in the default blue.
        touch(MotionEvent.ACTION_MOVE, centerX + 30, centerY);
    }

    private File savedFile() {
        // The board saves under the picture's name with a png suffix in the app's folder on
        // external storage.
        return new File(Screens.savedFolder(), "photo1.png");
    }

    private int savedCenter() {
        // Reads the pixel at the same position as on screen, so it relies on the saved image
        // having the shown bitmap's size.
        return BitmapFactory.decodeFile(savedFile().getPath()).getPixel(centerX, centerY);
    }

    @Test
    public void bucketFillsTheTappedRegion() {
        touch(MotionEvent.ACTION_DOWN, centerX, centerY);
        Bitmap shown = activity.board.getBitmap();
        assertEquals(Color.BLUE, shown.getPixel(centerX, centerY));
        // Both points lie inside the ring, so one tap fills the whole inner region; (1, 1) lies
        // outside the ring and stays white.
        assertEquals(Color.BLUE, shown.getPixel(centerX, centerY / 2));
        assertEquals(Color.WHITE, shown.getPixel(1, 1));
    }

    @Test
    public void pencilSizePopupAndStroke() {
        click(R.id.btnPencil);
        assertEquals(DrawingMode.Pencil, activity.board.getDrawingMode());
        assertTrue(activity.pencilPopup.isShowing());
        activity.pencilPopup.getContentView().findViewById(R.id.btnLarge).performClick();
        // Choosing a size closes the popup, and so does the close button below.
        assertFalse(activity.pencilPopup.isShowing());

        click(R.id.btnPencil);
        assertTrue(activity.pencilPopup.isShowing());
        activity.pencilPopup.getContentView().findViewById(R.id.btnClose).performClick();
        assertFalse(activity.pencilPopup.isShowing());

        touch(MotionEvent.ACTION_DOWN, centerX - 30, centerY);
        touch(MotionEvent.ACTION_MOVE, centerX + 30, centerY);
        Bitmap shown = activity.board.getBitmap();
        assertEquals(Color.BLUE, shown.getPixel(centerX, centerY));
        // Large is 20 wide: 9 pixels off the line is still inside the stroke.
        assertEquals(Color.BLUE, shown.getPixel(centerX, centerY + 9));
        assertEquals(Color.WHITE, shown.getPixel(centerX, centerY + 12));
    }

    @Test
    public void undoAndRedoMoveStrokes() {
        click(R.id.btnUndo);
        // With no strokes yet, undo only shows a toast.
        assertEquals("No drawings to undo", ShadowToast.getTextOfLatestToast());
        drawStroke();

        click(R.id.btnUndo);
        assertEquals(Color.WHITE, shownAtCenter());
        click(R.id.btnRedo);
        assertEquals(Color.BLUE, shownAtCenter());
        click(R.id.btnRedo);
        // The one stroke is already restored, so a second redo has nothing left and shows a toast.
        assertEquals("No drawings to redo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearDropsStrokesAndFills() {
        // Fills the region outside the ring before drawing, so the clear must remove a fill as
        // well as a stroke.
        touch(MotionEvent.ACTION_DOWN, 1, 1);
        drawStroke();
        click(R.id.btnClear);
        Bitmap shown = activity.board.getBitmap();
        assertEquals(Color.WHITE, shown.getPixel(centerX, centerY));
        assertEquals(Color.WHITE, shown.getPixel(1, 1));
    }

    private ColorPickActivity openColorPicker() {
        click(R.id.btnColor);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The picker starts with the board's current colour, blue, in the "color" extra.
        assertEquals(Color.BLUE, intent.getIntExtra("color", 0));
        return Robolectric.buildActivity(ColorPickActivity.class, intent).setup().visible().get();
    }

    private void returnColor(ColorPickActivity picker) {
        assertTrue(picker.isFinishing());
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        // Feeds the picker's result code back to the board with no data intent, as if the picker
        // had returned.
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), null);
    }

    @Test
    public void simpleColourGoesToTheBoard() {
        ColorPickActivity picker = openColorPicker();
        GridView grid = (GridView) Screens.page(picker, 0).findViewById(R.id.grid);
        // The first cell of the simple page should stand for the first entry of this colour array.
        int red = picker.getResources().getIntArray(R.array.androidcolors)[0];
        grid.getChildAt(0).performClick();
        returnColor(picker);
        assertEquals(red, activity.board.getBucketColor());
    }

    @Test
    public void advancedWheelColourGoesToTheBoard() {
        ColorPickActivity picker = openColorPicker();
        View page = Screens.page(picker, 1);
        ColorPicker wheel = (ColorPicker) page.findViewById(R.id.picker);
        assertEquals(Color.BLUE, wheel.getColor());
        wheel.setColor(Color.GREEN);
        page.findViewById(R.id.btnOk).performClick();
        returnColor(picker);
        // The assertion compares with the colour the wheel reports after setColor, not with the
        // green that was set; the channel check confirms it stayed green.
        assertEquals(wheel.getColor(), activity.board.getBucketColor());
        assertTrue(Color.green(activity.board.getBucketColor()) > 200);
    }

    @Test
    public void backFromThePickerKeepsTheColour() {
        ColorPickActivity picker = openColorPicker();
        picker.onBackPressed();
        returnColor(picker);
        // Leaving with back must not change the board's colour.
        assertEquals(Color.BLUE, activity.board.getBucketColor());
    }

    @Test
    public void panMovesThePictureUntilAToolIsChosen() {
        click(R.id.btnPanMode);
        assertTrue(activity.board.getPanMode());
        assertTrue(activity.findViewById(R.id.btnPanMode).getBackground() instanceof BitmapDrawable);
        // The selected tool shows a bitmap background and the others a plain colour, so the two
        // backgrounds show which button is active.
        assertTrue(activity.findViewById(R.id.btnBucket).getBackground() instanceof ColorDrawable);
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // Drags right by centerX while the pan button is active.
        touch(MotionEvent.ACTION_MOVE, 10 + centerX, 10);
        // In pan mode a tap moves nothing and fills nothing.
        assertEquals(Color.WHITE, shownAtCenter());

        click(R.id.btnBucket);
        assertFalse(activity.board.getPanMode());
        assertTrue(activity.findViewById(R.id.btnBucket).getBackground() instanceof BitmapDrawable);
        // The picture moved right by centerX, so this tap lands on its centre.
        touch(MotionEvent.ACTION_DOWN, 2 * centerX, centerY);
        // The tap at 2 times centerX on screen lands on the middle of the picture, and the shown
        // bitmap is read in picture coordinates, so its centre turns blue.
        assertEquals(Color.BLUE, shownAtCenter());
        assertEquals(Color.WHITE, activity.board.getBitmap().getPixel(1, 1));
    }

    @Test
    public void saveWritesThePng() throws Exception {
        touch(MotionEvent.ACTION_DOWN, centerX, centerY);
        click(R.id.btnSave);
        // The toast only appears after the main looper has run the save.
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
        // No descriptor of this process is left open on the saved file.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertFalse(fd.getCanonicalPath().equals(savedFile().getCanonicalPath()));
        }
        // The fill made before the save appears in the file.
        assertEquals(Color.BLUE, savedCenter());
    }

    private void saveOverExisting(int button) {
        click(R.id.btnSave);
        touch(MotionEvent.ACTION_DOWN, centerX, centerY);
        // The first save wrote a white centre; the fill and this second save find the file already
        // there and ask before replacing it.
        click(R.id.btnSave);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.overwrite_title), shadowOf(dialog).getTitle());
        dialog.getButton(button).performClick();
        // Runs the save or cancel that the dialog button posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void overwriteYesReplacesTheFile() {
        saveOverExisting(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.BLUE, savedCenter());
    }

    @Test
    public void overwriteNoKeepsTheFile() {
        saveOverExisting(DialogInterface.BUTTON_NEGATIVE);
        // The white centre from the first save stays because the second save was declined.
        assertEquals(Color.WHITE, savedCenter());
    }

    @Test
    public void shareSavesThenSendsThePng() {
        click(R.id.btnShare);
        // Share saves first, so the PNG exists before the send intent points at it.
        assertTrue(savedFile().exists());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps an ACTION_SEND whose stream is a file URI of the saved PNG.
        assertEquals(Uri.fromFile(savedFile()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void galleryButtonOpensTheSavedTab() {
        click(R.id.btnMyGallery);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ChoosePhotoActivity chooser = Robolectric.buildActivity(ChoosePhotoActivity.class, intent).setup().get();
        // The gallery button's intent opens the chooser on page 1, the saved pictures.
        assertEquals(1, ((ViewPager) chooser.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void boardLoadsABannerRequest() {
        // The board's banner ad view writes a log line under this tag when it is given a request.
        assertFalse(ShadowLog.getLogsForTag("AdView").isEmpty());
    }

    @Test
    public void settingsItemIsConsumed() {
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        // Selecting the settings item returns true, so the activity consumes it.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
