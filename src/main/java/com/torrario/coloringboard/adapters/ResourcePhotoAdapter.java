/*
 * Fills a grid with the app's bundled pictures, found by numbered name rather than listed by hand.
 * Each cell shows a quarter-size thumbnail and, when tapped, reports the picture's resource name
 * and id.
 */
package com.torrario.coloringboard.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torrario.colorkids.disney.R;
import com.torrario.coloringboard.PhotoSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ResourcePhotoAdapter extends BaseAdapter {
    /**
     * Drawable resource ids in photo-number order; grid position i shows photoIds.get(i).
     */
    List photoIds;
    Context context;
    PhotoSelectListener photoSelectListener;

    public ResourcePhotoAdapter(Context context, PhotoSelectListener listener) {
        photoIds = new ArrayList();
        this.context = context;
        this.photoSelectListener = listener;

        // Any exception ends the scan silently and keeps the ids found so far.
        try {
            int idx = 1;
            int id;
            // getIdentifier returns 0 for a missing name, so the scan stops at the first gap: with
            // photo1, photo2 and photo4 present, only the first two are listed.
            while ((id = this.context.getResources().getIdentifier("photo" + idx, "drawable", this.context.getPackageName())) != 0) {
                photoIds.add(id);
                idx++;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        return photoIds.size();
    }

    @Override
    public Object getItem(int i) {
        return photoIds.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ResourceViewHolder viewHolder;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            view = inflater.inflate(R.layout.photo_grid_cell, null);

            viewHolder = new ResourceViewHolder(this);
            viewHolder.image = (ImageView)view.findViewById(R.id.image);

            view.setTag(viewHolder);

        } else {
            viewHolder = (ResourceViewHolder)view.getTag();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Uses the same 4x downsampling as the file grid, so a 1200x800 drawable decodes to
        // 300x200.
        options.inSampleSize = 4;
        Bitmap thumb = BitmapFactory.decodeResource(this.context.getResources(), (Integer)photoIds.get(i), options);
        viewHolder.image.setImageBitmap(thumb);
        viewHolder.position = i;
        // The click listener is rebuilt on each call because a recycled cell may now show another
        // picture.
        view.setOnClickListener(new ResourceClickListener(this, i));
        return view;
    }
}
