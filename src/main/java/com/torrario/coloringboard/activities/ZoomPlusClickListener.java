/*
 * Passes each tap on the zoom-in button to the board; no limit is checked here.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

class ZoomPlusClickListener implements View.OnClickListener {
    final BoardActivity activity;
    ZoomPlusClickListener(BoardActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.board.zoomIn();
    }
}
