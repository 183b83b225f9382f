/*
 * Holds one filled horizontal run for FloodFill: columns start through end, inclusive, on one row.
 */
package com.torrario.coloringboard;

public class FillSegment {

    final FloodFill owner;
    public int start;
    public int end;
    public int row;

    public FillSegment(FloodFill floodFill, int start, int end, int row) {
        owner = floodFill;
        this.start = start;
        this.end = end;
        this.row = row;
    }
}
