/*
 * Passes each tap on the redo button straight to the board's redo.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

class RedoClickListener implements View.OnClickListener {
    final BoardActivity activity;
    RedoClickListener(BoardActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.board.redo();
    }
}
