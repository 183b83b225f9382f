/*
 * Passes each tap on the zoom-out button to the board; no limit is checked here.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

class ZoomMinusClickListener implements View.OnClickListener {
    final BoardActivity activity;
    ZoomMinusClickListener(BoardActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.board.zoomOut();
    }
}
