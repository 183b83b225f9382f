/*
 * Answers yes in the overwrite dialog by deleting the existing file and calling saveBitmap again
 * with the same name, picture and share flag. The result of the delete is not checked; if the file
 * survives, saveBitmap finds it again and asks once more.
 */
package com.torrario.coloringboard.activities;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import java.io.File;

class OverwriteConfirmListener implements DialogInterface.OnClickListener {
    final BoardActivity activity;
    final File file;
    final String name;
    final Bitmap bitmap;
    final boolean isShared;
    OverwriteConfirmListener(BoardActivity activity, File file, String name, Bitmap bitmap, boolean isShared) {
        this.activity = activity;
        this.file = file;
        this.name = name;
        this.bitmap = bitmap;
        this.isShared = isShared;
    }
    public void onClick(DialogInterface dialog, int whichButton) {
        file.delete();
        activity.saveBitmap(name, bitmap, isShared);
    }
}
