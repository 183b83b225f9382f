/*
 * Opens ChoosePhotoActivity on tab 1, which holds the saved-files gallery in that activity's tab
 * order, instead of the bundled pictures.
 */
package com.torrario.coloringboard.activities;

import android.content.Intent;
import android.view.View;

class MyGalleryClickListener implements View.OnClickListener {
    final BoardActivity activity;
    MyGalleryClickListener(BoardActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, ChoosePhotoActivity.class);
        intent.putExtra("tab", 1);
        activity.startActivity(intent);
    }
}
