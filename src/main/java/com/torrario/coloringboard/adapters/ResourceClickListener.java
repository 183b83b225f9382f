/*
 * Reports the tapped bundled picture to the select listener with its resource entry name, such as
 * photo3, and its numeric id, both looked up from the cell's bound position.
 */
package com.torrario.coloringboard.adapters;

import android.view.View;

class ResourceClickListener implements View.OnClickListener {
    final ResourcePhotoAdapter adapter;
    final int position;
    ResourceClickListener(ResourcePhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        String name = adapter.context.getResources().getResourceEntryName((Integer)adapter.photoIds.get(position));
        adapter.photoSelectListener.onResourcePhotoSelected(name, (Integer)adapter.photoIds.get(position));
    }
}
