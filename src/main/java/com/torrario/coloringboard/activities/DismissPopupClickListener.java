/*
 * Closes the pencil size popup; the close button can only be tapped after showPencilOptions has
 * set the popup field.
 */
package com.torrario.coloringboard.activities;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
    final BoardActivity activity;
    DismissPopupClickListener(BoardActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        activity.pencilPopup.dismiss();
    }
}
