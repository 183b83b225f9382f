/*
 * Feeds a grid with saved picture files. Each cell shows a reduced thumbnail and gets open, share
 * and delete listeners bound to its index in the files array. Cells are recycled through a
 * FileViewHolder kept in the view tag, so the view lookups run once per inflated cell. The bitmap
 * and the listeners are refreshed on every call.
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
import com.torrario.coloringboard.FileDeleteCallback;
import com.torrario.coloringboard.PhotoSelectListener;

import java.io.File;

public class FilePhotoAdapter extends BaseAdapter {
    Context context;
    /**
     * Must not be null; its length is the item count, and its indexes match grid positions.
     */
    File[] files;
    PhotoSelectListener photoSelectListener;
    FileDeleteCallback photoDeleteListener;

    public FilePhotoAdapter(Context context, File[] files, PhotoSelectListener listener, FileDeleteCallback deleteListener) {
        this.context = context;
        this.photoSelectListener = listener;
        this.files = files;
        this.photoDeleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        return files.length;
    }

    @Override
    public Object getItem(int i) {
        return files[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FileViewHolder viewHolder;

        // A recycled cell comes back with a holder already in its tag; a new cell is inflated and
        // given one.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.photo_grid_cell_toolbar, null);

            viewHolder = new FileViewHolder(this);
            viewHolder.image = (ImageView)view.findViewById(R.id.image);
            viewHolder.shareButton = (ImageView)view.findViewById(R.id.imgShare);
            viewHolder.deleteButton = (ImageView) view.findViewById(R.id.imgDelete);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FileViewHolder)view.getTag();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes every fourth pixel in each direction, so a 1024x768 file becomes a 256x192
        // thumbnail.
        options.inSampleSize = 4;
        Bitmap thumb = BitmapFactory.decodeFile(files[i].getPath(), options);
        viewHolder.image.setImageBitmap(thumb);
        // The listeners are recreated on each call because a recycled cell may now show a
        // different index.
        viewHolder.shareButton.setOnClickListener(new FileShareClickListener(this, i));
        viewHolder.deleteButton.setOnClickListener(new FileDeleteClickListener(this, i));
        viewHolder.position = i;
        view.setOnClickListener(new FileOpenClickListener(this, i));

        return view;
    }
}
