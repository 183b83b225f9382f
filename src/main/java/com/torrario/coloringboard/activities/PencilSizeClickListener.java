/*
 * Sets the pencil width from the tapped size button's tag, which must hold a whole-number string,
 * and then closes the size popup.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

class PencilSizeClickListener implements View.OnClickListener {
    final BoardActivity activity;
    PencilSizeClickListener(BoardActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        int size = Integer.parseInt(v.getTag().toString());
        activity.board.setPencilSize(size);
        activity.pencilPopup.dismiss();
    }
}
