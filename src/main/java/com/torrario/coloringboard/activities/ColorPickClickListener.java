/*
 * Opens ColorPickActivity seeded with the board's bucket color, under the activity's request code,
 * which onActivityResult checks before applying the returned color.
 */
package com.torrario.coloringboard.activities;

import android.content.Intent;
import android.view.View;

class ColorPickClickListener implements View.OnClickListener {
    final BoardActivity activity;
    ColorPickClickListener(BoardActivity activity) {
        this.activity = activity;
    }
    public void onClick(View v) {
        Intent intent = new Intent(activity, ColorPickActivity.class);
        intent.putExtra("color", activity.board.getBucketColor());
        activity.startActivityForResult(intent, activity.colorRequestCode);
    }
}
