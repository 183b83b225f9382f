/*
 * The two touch behaviours of CustomBoard: pencil strokes or bucket fills.
 */
package com.torrario.coloringboard;

public enum DrawingMode {
    Pencil,
    Bucket
}
