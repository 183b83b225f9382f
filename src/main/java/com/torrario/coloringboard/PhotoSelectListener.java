package com.torrario.coloringboard;

/**
 * Two methods report a selection with either an int or a String id.
 */
public interface PhotoSelectListener {
    public abstract void onResourcePhotoSelected(String photoSource, int id);
    public abstract void onFilePhotoSelected(String photoSource, String id);
}
