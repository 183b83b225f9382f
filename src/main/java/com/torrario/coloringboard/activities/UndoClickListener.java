/*
 * Passes each tap on the undo button straight to the board's undo.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

class UndoClickListener implements View.OnClickListener {
    final BoardActivity activity;
    UndoClickListener(BoardActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.board.undo();
    }
}
