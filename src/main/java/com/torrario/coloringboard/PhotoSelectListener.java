package com.torrario.coloringboard;

/**
 * Two overloads report a selection with either an int or a String id.
 */
public interface PhotoSelectListener {
    public abstract void onPhotoSelected(String photoSource, int id);
    public abstract void onPhotoSelected(String photoSource, String id);
}
