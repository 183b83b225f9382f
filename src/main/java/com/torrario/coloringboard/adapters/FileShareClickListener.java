/*
 * Shares the saved file at the cell's bound position through ShareHelper, using the adapter's
 * context rather than an activity reference.
 */
package com.torrario.coloringboard.adapters;

import android.view.View;

import com.torrario.coloringboard.ShareHelper;

class FileShareClickListener implements View.OnClickListener {
    final FilePhotoAdapter adapter;
    final int position;
    FileShareClickListener(FilePhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    public void onClick(View v) {
        ShareHelper.shareFile(adapter.context, adapter.files[position]);
    }
}
