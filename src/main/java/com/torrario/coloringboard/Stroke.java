/*
 * One pencil stroke: its path in bitmap coordinates, the paint chosen at touch-down, and its mode.
 */
package com.torrario.coloringboard;

import android.graphics.Paint;
import android.graphics.Path;

class Stroke {
    final CustomBoard owner;
    DrawingMode type;
    float[] points;
    Paint paint;
    Path path;

    Stroke(CustomBoard board) {
        owner = board;
        this.points = null;
    }
}
