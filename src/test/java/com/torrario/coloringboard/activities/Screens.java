/*
 * Gives the tests short ways to reach each screen: the launcher activity taken as the chooser, a
 * chooser page or its grid by index, the intent started by tapping a grid cell, a board built from
 * that intent, and the folder where saved pictures go.
 */
package com.torrario.coloringboard.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;

import com.torrario.coloringboard.AppStart;
import com.torrario.colorkids.disney.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Walks the app the way a user does: from the launcher to the chooser's pages, and from a tapped
 * cell to the board.
 */
public final class Screens {

    static FragmentActivity chooser() throws Exception {
        // The cast requires the launcher activity to be a FragmentActivity.
        return (FragmentActivity) AppStart.launch().get();
    }

    static View page(FragmentActivity activity, int index) {
        // A FragmentPagerAdapter tags each page's fragment with this pattern of pager id and
        // position.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + index).getView();
    }

    static GridView grid(FragmentActivity activity, int index) {
        return (GridView) page(activity, index).findViewById(R.id.grid);
    }

    static Intent tapCell(FragmentActivity activity, int page, int cell) {
        grid(activity, page).getChildAt(cell).performClick();
        // Returns the intent that the tap tried to start; Robolectric records it without opening
        // the next screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    static BoardActivity board(Intent intent) {
        BoardActivity board = Robolectric.buildActivity(BoardActivity.class, intent).setup().visible().get();
        // Runs work posted during start-up, such as loading the picture, before the board is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return board;
    }

    public static BoardActivity bundledBoard(int cell) throws Exception {
        return board(tapCell(chooser(), 0, cell));
    }

    static File savedFolder() {
        // The app's folder on external storage, named after its package.
        return new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getPackageName());
    }
}
