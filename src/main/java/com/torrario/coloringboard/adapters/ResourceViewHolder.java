/*
 * Keeps the image view of one bundled-picture cell, so recycled cells skip the lookup.
 */
package com.torrario.coloringboard.adapters;

import android.widget.ImageView;

class ResourceViewHolder {
    final ResourcePhotoAdapter adapter;
    int position;
    ImageView image;
    ResourceViewHolder(ResourcePhotoAdapter adapter) {
        this.adapter = adapter;
    }
}
