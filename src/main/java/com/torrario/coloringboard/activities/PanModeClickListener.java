/*
 * Switches the board into pan mode and moves the toolbar highlight to the pan button.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

class PanModeClickListener implements View.OnClickListener {
    final BoardActivity activity;
    PanModeClickListener(BoardActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.enterPanMode();
    }
}
