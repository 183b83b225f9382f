package com.torrario.coloringboard.adapters;

import android.view.View;

import org.apache.commons.io.FilenameUtils;

/**
 * Reports the file's name, without its extension, along with its full path.
 */
class FileOpenClickListener implements View.OnClickListener {
    final FilePhotoAdapter adapter;
    final int position;
    FileOpenClickListener(FilePhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    public void onClick(View v) {
        adapter.photoSelectListener.onFilePhotoSelected(FilenameUtils.removeExtension(adapter.files[position].getName()), adapter.files[position].getPath());
    }
}
