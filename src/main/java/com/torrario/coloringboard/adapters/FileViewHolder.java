/*
 * Keeps the image, share and delete views of one saved-file cell, so recycled cells skip the
 * lookups.
 */
package com.torrario.coloringboard.adapters;

import android.widget.ImageView;

class FileViewHolder {
    final FilePhotoAdapter adapter;
    int position;
    ImageView image;
    ImageView shareButton;
    ImageView deleteButton;
    FileViewHolder(FilePhotoAdapter adapter) {
        this.adapter = adapter;
    }
}
