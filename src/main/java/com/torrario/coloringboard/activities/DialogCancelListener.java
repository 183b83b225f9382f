/*
 * Handles the "no" button of the overwrite dialog by doing nothing, so the existing file stays
 * unchanged.
 */
package com.torrario.coloringboard.activities;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final BoardActivity activity;
    DialogCancelListener(BoardActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int whichButton) {

    }
}
