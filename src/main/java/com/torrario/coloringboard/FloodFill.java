/*
 * A scanline flood fill over a bitmap's pixel array. The start pixel's horizontal run of matching
 * colour is painted and queued as a FillSegment. Each queued run is then scanned for matching,
 * unvisited pixels in the rows above and below, and each such pixel starts a new run. Pixels match
 * when every RGB channel is within tolerance of the target; alpha is not compared. setBitmap must
 * run before fill because it sizes the pixel array that init and fill use, and fill writes the
 * whole array back to the bitmap at the end.
 */
package com.torrario.coloringboard;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.LinkedList;
import java.util.Queue;

public class FloodFill {

    protected Bitmap bitmap = null;
    /**
     * Allowed difference for red, green and blue; 0 means an exact match.
     */
    protected int[] tolerance = new int[]{0, 0, 0};
    protected int width = 0;
    protected int height = 0;
    protected int[] pixels = null;
    protected int fillColor = 0;
    protected int[] target = new int[]{0, 0, 0};
    /**
     * Marks painted pixels, so no run is queued twice and a fill colour that still matches the
     * target cannot loop.
     */
    protected boolean[] visited;
    protected Queue queue;

    public FloodFill(Bitmap bitmap, int targetColor, int fillColor) {
        this.setBitmap(bitmap);
        this.setFillColor(fillColor);
        this.setTargetColor(targetColor);
    }

    protected void init() {
        // Made fresh on each call, so one FloodFill can run fill more than once.
        this.visited = new boolean[this.pixels.length];
        this.queue = new LinkedList<FillSegment>();
    }

    public void setTargetColor(int targetColor) {
        this.target[0] = Color.red(targetColor);
        this.target[1] = Color.green(targetColor);
        this.target[2] = Color.blue(targetColor);
    }

    public void fill(int x, int y) {
        this.init();
        // A target with red 0 is replaced by the pixel at the start point
        if (this.target[0] == 0) {
            int color = pixels[y * width + x];

            this.target[0] = (color >> 16) & 0xFF;
            this.target[1] = (color >> 8) & 0xFF;
            this.target[2] = (color) & 0xFF;
        }

        this.fillSegment(x, y);

        while (this.queue.size() > 0) {
            FillSegment segment = (FillSegment) this.queue.remove();

            // Index of the segment's first column in the row below; it and pixelIndexAbove advance
            // with i.
            int currentPixelIndex = width * (segment.row + 1) + segment.start;
            int pixelIndexAbove = width * (segment.row - 1) + segment.start;
            int rowAbove = segment.row - 1;
            int rowBelow = segment.row + 1;

            for (int i = segment.start; i <= segment.end; i++) {
                // The row check comes first, so pixelIndexAbove, which is negative on row 0, is
                // never read. A matching pixel starts a whole run that gets marked visited, so the
                // rest of that run is skipped on later columns.
                if (segment.row > 0 && !this.visited[pixelIndexAbove] && this.matchesTarget(pixelIndexAbove)) {
                    fillSegment(i, rowAbove);
                }
                if (segment.row < this.height - 1 && !this.visited[currentPixelIndex] && this.matchesTarget(currentPixelIndex)) {
                    fillSegment(i, rowBelow);
                }
                pixelIndexAbove++;
                currentPixelIndex++;
            }
        }

        this.bitmap.setPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
    }

    public void setBitmap(Bitmap bitmap) {
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap;
        this.pixels = new int[this.width * this.height];

        // The whole picture is read from (0, 0) and written back the same way in fill()
        this.bitmap.getPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    protected void fillSegment(int x, int y) {
        int leftEdge = x;
        int currentPixelIndex = this.width * y + x;
        do {
            this.pixels[currentPixelIndex] = this.fillColor;
            this.visited[currentPixelIndex] = true;
            leftEdge--;
            currentPixelIndex--;
        } while (leftEdge >= 0 && !this.visited[currentPixelIndex] && this.matchesTarget(currentPixelIndex));
        // This undoes the last step so leftEdge is the leftmost painted column. Example: starting
        // at 5 with columns 3 to 7 matching, the left pass paints 5, 4, 3 and stops at 2, giving
        // 3; the right pass stops at 8, so the segment is 3..7.
        leftEdge++;

        int rightEdge = x;
        currentPixelIndex = this.width * y + x;
        do {
            this.pixels[currentPixelIndex] = this.fillColor;
            this.visited[currentPixelIndex] = true;
            rightEdge++;
            currentPixelIndex++;
        } while (rightEdge < this.width && !this.visited[currentPixelIndex] && this.matchesTarget(currentPixelIndex));

        FillSegment segment = new FillSegment(this, leftEdge, rightEdge - 1, y);
        this.queue.offer(segment);
    }

    public void setTolerance(int tolerance) {
        this.tolerance = new int[]{tolerance, tolerance, tolerance};
    }

    protected boolean matchesTarget(int pixelIndex) {
        int color;

        color = (pixels[pixelIndex] >>> 16) & 0xFF;
        // Bounds are inclusive: a target red of 100 with tolerance 10 accepts 90 to 110.
        if (color < (target[0] - tolerance[0]) || (color > (target[0] + tolerance[0])))
            return false;

        color = (pixels[pixelIndex] >>> 8) & 0xFF;
        if (color < (target[1] - tolerance[1]) || (color > (target[1] + tolerance[1])))
            return false;

        color = (pixels[pixelIndex]) & 0xFF;
        if (color < (target[2] - tolerance[2]) || (color > (target[2] + tolerance[2])))
            return false;

        return true;
    }
}
