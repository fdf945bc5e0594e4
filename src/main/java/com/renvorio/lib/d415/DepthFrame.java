/*
 * Holds one depth capture: its size, its timestamp and a row-major array of per-pixel values.
 */
package com.renvorio.lib.d415;

public final class DepthFrame {
    private final int width;
    private final int height;
    private final long timestampMillis;
    private final short[] depthMillimeters;

    DepthFrame(int width, int height, long timestampMillis, short[] depthMillimeters) {
        this.width = width;
        this.height = height;
        this.timestampMillis = timestampMillis;
        this.depthMillimeters = depthMillimeters;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    public short getDepthAt(int x, int y) {
        // With width 640, pixel (3, 2) reads element 2*640+3 = 1283; x is not range-checked here.
        return depthMillimeters[y * width + x];
    }
}
