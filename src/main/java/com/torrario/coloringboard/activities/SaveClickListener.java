/*
 * Saves the board's current picture under the board's own name without sharing; saveBitmap handles
 * the overwrite prompt and the error toasts.
 */
package com.torrario.coloringboard.activities;

import android.graphics.Bitmap;
import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final BoardActivity activity;
    SaveClickListener(BoardActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        Bitmap bitmap = activity.board.getBitmap();
        String name = activity.board.getBitmapName();
        activity.saveBitmap(name, bitmap, false);
    }
}
