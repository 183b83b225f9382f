/*
 * Switches between bucket and pencil using the DrawingMode stored in the tapped button's tag, and
 * opens the size popup when the pencil is chosen.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

import com.torrario.coloringboard.DrawingMode;

class ToolClickListener implements View.OnClickListener {
    final BoardActivity activity;
    ToolClickListener(BoardActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.exitPanMode();
        DrawingMode mode = (DrawingMode)v.getTag();
        // While the size popup is open, a tap only leaves pan mode; the drawing mode stays
        // unchanged, which also keeps a second popup from opening.
        if (activity.pencilPopup == null || !activity.pencilPopup.isShowing()) {
            activity.board.setDrawingMode(mode);
            if (mode == DrawingMode.Pencil) {
                activity.showPencilOptions(v);
            }
            activity.updateToolHighlight();
        }
    }
}
