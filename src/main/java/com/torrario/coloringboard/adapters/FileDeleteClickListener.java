/*
 * Passes the file at this cell's bound position to the adapter's delete callback and leaves the
 * removal itself to that callback.
 */
package com.torrario.coloringboard.adapters;

import android.view.View;

class FileDeleteClickListener implements View.OnClickListener {
    final FilePhotoAdapter adapter;
    final int position;
    FileDeleteClickListener(FilePhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    public void onClick(View v) {
        adapter.photoDeleteListener.onDeleteRequested(adapter.files[position]);
    }
}
