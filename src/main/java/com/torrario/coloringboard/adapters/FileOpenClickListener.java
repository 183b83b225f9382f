package com.torrario.coloringboard.adapters;

import android.view.View;

/**
 * Reports the file's name, passed through a_2.c, along with its full path.
 */
class FileOpenClickListener implements View.OnClickListener {
    final FilePhotoAdapter adapter;
    final int position;
    FileOpenClickListener(FilePhotoAdapter a, int p) {
        adapter = a;
        position = p;
    }
    public void onClick(View v) {
        adapter.photoSelectListener.onFilePhotoSelected(a.a.a.a.a_2.c(adapter.files[position].getName()), adapter.files[position].getPath());
    }
}
