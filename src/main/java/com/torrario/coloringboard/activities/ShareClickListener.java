/*
 * Follows the same save path as the save button but with sharing turned on, so the picture is
 * written to disk before ShareHelper sends the file.
 */
package com.torrario.coloringboard.activities;

import android.graphics.Bitmap;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final BoardActivity activity;
    ShareClickListener(BoardActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        Bitmap bitmap = activity.board.getBitmap();
        String name = activity.board.getBitmapName();
        activity.saveBitmap(name, bitmap, true);
    }
}
