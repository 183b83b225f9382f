/*
 * A drawing view for coloring a picture. A bucket tap flood-fills the touched region straight into
 * canvasBitmap, while a pencil drag builds a Path stroke that is kept in a list and painted over
 * that bitmap on every draw. A picture comes in through loadBitmap and fitBitmap sizes it to the
 * view, either at once or later in onSizeChanged; a copy kept in baseBitmap lets clearDrawing
 * start over. onDraw and onTouchEvent share zoom and panX/panY, so screen and bitmap coordinates
 * map the same way in both directions. Undo and redo move pencil strokes between strokes and
 * redoStrokes, and fills are in neither list.
 */
package com.torrario.coloringboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CustomBoard extends View {
    String bitmapName;
    boolean panMode = false;
    /**
     * Unmarked copy of the fitted picture, which clearDrawing copies back into canvasBitmap.
     */
    Bitmap baseBitmap;
    /**
     * The picture with fills applied. FloodFill writes its pixels directly, and pencil strokes are
     * never baked into it.
     */
    Bitmap canvasBitmap;
    Canvas canvas;
    Paint paint;
    /**
     * Zoom stays between minZoom and maxZoom, and fitBitmap resets these to 1 and 3.
     */
    float minZoom = 1;
    float maxZoom = 3;
    int bucketColor = Color.BLUE;
    DrawingMode drawingMode = DrawingMode.Bucket;
    /**
     * Pencil strokes in drawing order, redrawn over canvasBitmap on each frame; undo removes the
     * last one.
     */
    List strokes = new ArrayList();
    List redoStrokes = new ArrayList();
    /**
     * Last touch in zoom-only coordinates, used as the origin of the next pan delta.
     */
    private float lastTouchX = 0;
    private float lastTouchY = 0;
    /**
     * Pan offset in bitmap units, applied after the zoom scale in onDraw.
     */
    private float panX = 0;
    private float panY = 0;

    int pencilSize = 10;
    HashSet visitedPixels = null;
    List history = null;
    Stroke currentStroke;

    float zoom = 1;


    public CustomBoard(Context context) {
        super(context);
        initPaint();
    }

    public CustomBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }


    public CustomBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * The target is the colour under the touch, matched within 10 on each RGB channel. The fill
     * rewrites canvasBitmap at once and is not recorded as a stroke, so undo cannot revert it.
     */
    private void fillAt(int x, int y) {
        int targetColor = canvasBitmap.getPixel(x, y);
        FloodFill floodFill = new FloodFill(canvasBitmap, targetColor, bucketColor);
        floodFill.setTolerance(10);
        floodFill.fill(x, y);
    }

    /**
     * Shared by onDraw, with zoom and pan already set on the canvas, and by getBitmap, with no
     * transform, so screen and export draw the same layers: fills first, then pencil paths in list
     * order.
     */
    private void drawStrokes(Canvas canvas) {
        canvas.drawBitmap(canvasBitmap, 0, 0, paint);
        for (Iterator iterator = strokes.iterator(); iterator.hasNext(); ) {
            Stroke stroke = (Stroke) iterator.next();
            if (stroke.type == DrawingMode.Pencil) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
        }
    }

    /**
     * Each stroke gets its own Paint at touch-down, so later colour or size changes leave existing
     * strokes alone.
     */
    private Paint getPaint() {

        Paint paint = new Paint();
        paint.setColor(bucketColor);
        if (drawingMode == DrawingMode.Bucket) {
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setStyle(Paint.Style.STROKE);
        } else if (drawingMode == DrawingMode.Pencil) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Path coordinates are in bitmap units and the canvas is scaled by zoom, so dividing
            // keeps the on-screen width at pencilSize: size 10 at zoom 2 gives width 5, drawn 10
            // pixels wide. The exported bitmap keeps width 5.
            paint.setStrokeWidth(pencilSize / zoom);
        }
        return paint;
    }


    private void initPaint() {
        paint = new Paint();
        setDrawingCacheEnabled(true);

    }

    float maxHeight = 500;
    float maxWidth = 500;

    /**
     * Shrinks the picture to the 500-pixel cap, then scales it uniformly to fit inside the view;
     * note the parameter order is height, then width.
     */
    public Bitmap fitBitmap(Bitmap bitmap, int height, int width) {
        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        int scaledWidth = bitmap.getWidth();
        int scaledHeight = bitmap.getHeight();
        // Width is capped first, and the height cap is tried only when the width is within the
        // limit. Example: 1000x600 has aspect 1.667, so width becomes 500 and height becomes 500 /
        // 1.667 = 300.
        if (bitmap.getWidth() > maxWidth) {
            scaledWidth = (int) ((maxWidth / bitmap.getWidth()) * bitmap.getWidth());
            scaledHeight = (int) (scaledWidth / aspectRatio);
        } else if (bitmap.getHeight() > maxHeight) {
            scaledHeight = (int) ((maxHeight / bitmap.getHeight()) * bitmap.getHeight());
            scaledWidth = (int) (scaledHeight * aspectRatio);
        }
        bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);

        // Every fit resets zoom to 1, so an earlier zoom level does not carry over.
        this.minZoom = 1;
        this.zoom = this.minZoom;
        this.maxZoom = this.minZoom * 3;
        Matrix matrix = new Matrix();
        // CENTER picks one scale for both axes, the smaller of width/w and height/h: a 500x300
        // picture in a 1080x1920 view scales by min(2.16, 6.4) = 2.16, to about 1080x648.
        matrix.setRectToRect(
                new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, width, height),
                Matrix.ScaleToFit.CENTER
        );
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public void enablePanMode() {
        this.panMode = true;
    }

    public void loadBitmap(String bitmapName, Bitmap baseBitmap) {

        this.baseBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.bitmapName = bitmapName;
        // Strokes belong to the previous picture.
        strokes.clear();
        redoStrokes.clear();

        // If the view has no size yet, fitting is left to onSizeChanged, which fits baseBitmap
        // while canvasBitmap is still null.
        if (this.getHeight() > 0 && this.getWidth() > 0) {
            this.canvasBitmap = this.fitBitmap(baseBitmap, this.getHeight(), this.getWidth());
            // baseBitmap is replaced by the fitted version, so clearDrawing restores a bitmap the
            // same size as canvasBitmap.
            this.baseBitmap = this.canvasBitmap.copy(Bitmap.Config.ARGB_8888, true);
            this.canvas = new Canvas(this.canvasBitmap);
            this.invalidate();
        }
    }

    public void disablePanMode() {
        panMode = false;
    }

    public void zoomIn() {
        // Steps of 0.2, clamped to maxZoom, so going from 1 to 3 takes about ten steps.
        zoom = Math.min(maxZoom, zoom + 0.2f);
        invalidate();
    }

    public void zoomOut() {
        zoom = Math.max(minZoom, zoom - 0.2f);
        invalidate();
    }

    public void undo() {
        // Moves the newest stroke onto the redo list, and redo moves the newest redo entry back,
        // so the two lists act as stacks.
        if (strokes.size() > 0) {
            Stroke stroke = (Stroke) strokes.get(strokes.size() - 1);
            redoStrokes.add(stroke);
            strokes.remove(stroke);
            invalidate();
        } else {
            Context context = getContext();
            Toast.makeText(context, "No drawings to undo", Toast.LENGTH_SHORT).show();
        }

    }

    public void redo() {
        if (redoStrokes.size() > 0) {
            Stroke stroke = (Stroke) redoStrokes.get(redoStrokes.size() - 1);
            strokes.add(stroke);
            redoStrokes.remove(stroke);
            invalidate();
        } else {
            Context context = getContext();
            Toast.makeText(context, "No drawings to redo", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Restoring baseBitmap drops every fill as well as the strokes, and nothing is left to redo.
     */
    public void clearDrawing() {
        strokes.clear();
        redoStrokes.clear();
        canvasBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(canvasBitmap);
        invalidate();
    }

    public Bitmap getBitmap() {
        // Drawing on a copy gives the export the pencil strokes without baking them into
        // canvasBitmap.
        Bitmap bitmap = canvasBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas bitmapCanvas = new Canvas(bitmap);
        this.drawStrokes(bitmapCanvas);
        return bitmap;
    }

    public String getBitmapName() {
        return this.bitmapName;
    }

    public int getBucketColor() {
        return this.bucketColor;
    }

    public DrawingMode getDrawingMode() {
        return this.drawingMode;
    }

    public boolean getPanMode() {
        return this.panMode;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (!this.isInEditMode()) {
            canvas.save();
            // Scaling before translating puts panX/panY in bitmap units: a bitmap point bx lands
            // on screen at (bx + panX) * zoom, the inverse of the mapping in onTouchEvent.
            canvas.scale(zoom, zoom);
            canvas.translate(panX, panY);
            this.drawStrokes(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (!this.isInEditMode()) {
            // Refitting canvasBitmap keeps the fills already made. baseBitmap is then reset from
            // it, so after a resize clearDrawing returns to the picture with those fills. When
            // canvasBitmap is null, loadBitmap must already have set baseBitmap.
            if (canvasBitmap != null) {
                canvasBitmap = this.fitBitmap(canvasBitmap, h, w);
            } else {
                canvasBitmap = this.fitBitmap(baseBitmap, h, w);
            }
            baseBitmap = canvasBitmap.copy(Bitmap.Config.ARGB_8888, true);
            canvas = new Canvas(canvasBitmap);
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        // Touch position in bitmap coordinates (zoom and pan applied)
        float newX = event.getX() / zoom - panX;
        // With zoom 2 and panX 10, a touch at screen x 100 maps to 100 / 2 - 10 = 40 in the
        // bitmap.
        float newY = event.getY() / zoom - panY;

        // Touch position with only zoom applied, used for panning
        float x = event.getX() / zoom;
        // Pan deltas use zoom-only coordinates because the translate in onDraw happens in scaled
        // space.
        float y = event.getY() / zoom;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (panMode) {
                    lastTouchX = x;
                    lastTouchY = y;
                } else {
                    // Touches outside the bitmap are ignored, and so are touches on row or column
                    // 0; without this check getPixel in fillAt would throw on out-of-range
                    // coordinates.
                    if (newX > 0 && newY > 0 && newX < canvasBitmap.getWidth() && newY < canvasBitmap.getHeight()) {
                        if (drawingMode == DrawingMode.Bucket) {
                            this.fillAt((int) newX, (int) newY);
                        } else if (drawingMode == DrawingMode.Pencil) {
                            currentStroke = new Stroke(this);
                            currentStroke.type = DrawingMode.Pencil;
                            currentStroke.paint = getPaint();
                            currentStroke.path = new Path();
                            currentStroke.path.moveTo(newX, newY);
                            // The stroke is added at touch-down so that it shows while it is being
                            // drawn.
                            strokes.add(currentStroke);
                        }
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (panMode) {
                    panX += (x - lastTouchX);
                    panY += (y - lastTouchY);
                    lastTouchX = x;
                    lastTouchY = y;
                    invalidate();
                } else {
                    if (currentStroke != null && drawingMode == DrawingMode.Pencil) {
                        // Points outside the bitmap are dropped rather than clamped, so the path
                        // joins the last point inside straight to the next one.
                        if (newX > 0 && newY > 0 && newX < canvasBitmap.getWidth() && newY < canvasBitmap.getHeight()) {
                            currentStroke.path.lineTo(newX, newY);
                            invalidate();
                        }
                    }
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, which Android requires before the view gets the
        // rest of the gesture's move events.
        return true;
    }

    public void setBucketColor(int color) {
        // This is also the pencil colour, and it applies from the next fill or stroke onward.
        this.bucketColor = color;
    }

    public void setDrawingMode(DrawingMode mode) {
        this.drawingMode = mode;
    }

    public void setPencilSize(int size) {
        this.pencilSize = size;
    }
}
