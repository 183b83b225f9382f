/*
 * Starts the app from its launcher intent and works the picture chooser, which has a page of
 * bundled pictures and a page of saved ones. Saved pictures are written as PNG files before launch
 * so that the saved page lists them. Tapping a cell gives the intent for the board, which is then
 * opened to check what it loads, while the delete and share icons, the back button and the tab
 * strip are checked through files, started intents and log output.
 */
package com.torrario.coloringboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;

import com.torrario.colorkids.disney.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChooserJobsTest {

    private File savePicture(String name) throws Exception {
        File folder = Screens.savedFolder();
        // The folder may not exist on a fresh test host, and the write below would fail without
        // it.
        folder.mkdirs();
        File file = new File(folder, name);
        // A 40 by 40 red PNG, so any pixel inside it read on the board should be red.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void bundledPictureOpensOnTheBoard() throws Exception {
        FragmentActivity chooser = Screens.chooser();
        // The bundled page has two pictures.
        assertEquals(2, Screens.grid(chooser, 0).getAdapter().getCount());

        Intent intent = Screens.tapCell(chooser, 0, 1);
        // A bundled picture is passed as a drawable id together with its name.
        assertEquals(R.drawable.photo2, intent.getIntExtra("resource", 0));
        assertEquals("photo2", intent.getStringExtra("name"));

        BoardActivity board = Screens.board(intent);
        Bitmap shown = board.board.getBitmap();
        // The board scales the picture until one side matches its own width or height.
        assertTrue(shown.getWidth() == board.board.getWidth() || shown.getHeight() == board.board.getHeight());
        // The triangle's base runs across the picture at 340 of 400.
        int baseY = shown.getHeight() * 340 / 400;
        assertEquals(Color.BLACK, shown.getPixel(shown.getWidth() / 2, baseY));
        // Fifteen pixels below the base line is white inside the frame.
        assertEquals(Color.WHITE, shown.getPixel(shown.getWidth() / 2, baseY + 15));
    }

    @Test
    public void savedPictureOpensOnTheBoardUnderItsName() throws Exception {
        File file = savePicture("photo1.png");
        FragmentActivity chooser = Screens.chooser();
        GridView grid = Screens.grid(chooser, 1);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The single saved file makes the grid visible with one cell.
        assertEquals(1, grid.getAdapter().getCount());

        Intent intent = Screens.tapCell(chooser, 1, 0);
        assertEquals(file.getPath(), intent.getStringExtra("file"));
        // The name passed to the board is the file name without its .png suffix.
        assertEquals("photo1", intent.getStringExtra("name"));
        BoardActivity board = Screens.board(intent);
        assertEquals("photo1", board.board.getBitmapName());
        // The board shows the saved file's pixels, not a bundled picture.
        assertEquals(Color.RED, board.board.getBitmap().getPixel(10, 10));
    }

    @Test
    public void deleteIconRemovesTheFileAndReloads() throws Exception {
        File file = savePicture("photo1.png");
        FragmentActivity chooser = Screens.chooser();
        Screens.grid(chooser, 1).getChildAt(0).findViewById(R.id.imgDelete).performClick();

        assertFalse(file.exists());
        View page = Screens.page(chooser, 1);
        // Once its only file is gone, the page reloads with the grid hidden and the empty-gallery
        // text shown.
        assertEquals(View.GONE, page.findViewById(R.id.grid).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.txtEmptyGallery).getVisibility());
    }

    @Test
    public void shareIconSendsThePng() throws Exception {
        File file = savePicture("photo1.png");
        FragmentActivity chooser = Screens.chooser();
        Screens.grid(chooser, 1).getChildAt(0).findViewById(R.id.imgShare).performClick();

        Intent chooserIntent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooserIntent.getAction());
        Intent send = chooserIntent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The share icon sends the file as an image/png stream through the system chooser.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backShowsTheLoadedInterstitial() throws Exception {
        FragmentActivity chooser = Screens.chooser();
        chooser.onBackPressed();
        assertTrue(chooser.isFinishing());
        boolean shown = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Interstitial")) {
            // Accepts the log line if any entry under the tag names the interstitial unit id from
            // the string resources.
            shown |= item.msg.contains(chooser.getString(R.string.interstitial_banner_unit_id));
        }
        assertTrue(shown);
    }

    @Test
    public void tabStripSwitchesPages() throws Exception {
        FragmentActivity chooser = Screens.chooser();
        ViewPager pager = (ViewPager) chooser.findViewById(R.id.pager);
        ViewGroup strip = (ViewGroup) ((ViewGroup) chooser.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(2, strip.getChildCount());
        // The strip's second tab is an image button, not text.
        assertTrue(strip.getChildAt(1) instanceof ImageButton);
        strip.getChildAt(1).performClick();
        // Clicking the second tab moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());
    }
}
