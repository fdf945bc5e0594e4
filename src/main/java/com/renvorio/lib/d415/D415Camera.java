/*
 * Wraps one native camera handle: open() loads the library and obtains a handle, enableStream
 * configures streams, and captureDepthFrame reads a depth buffer sized from the last DEPTH stream
 * request, plus a timestamp, into a DepthFrame. All public methods synchronize on the instance,
 * and a zero handle marks the closed state that requireOpen rejects.
 */
package com.renvorio.lib.d415;

public class D415Camera implements AutoCloseable {
    private final int deviceIndex;
    /**
     * Zero means not open; close() resets it to zero, so a second close does nothing.
     */
    private long nativeHandle = 0;
    private int streamWidth;
    private int streamHeight;

    public D415Camera(int deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    public synchronized void open() throws CameraException {
        D415Driver.ensureLoaded();
        nativeHandle = D415Driver.nativeOpen(deviceIndex);
        if (nativeHandle == 0) {
            throw new CameraException("No D415 device found at index " + deviceIndex);
        }
    }

    public synchronized void enableStream(StreamType type, int width, int height, int fps)
            throws CameraException {
        requireOpen();
        D415Driver.nativeEnableStream(nativeHandle, type.ordinal(), width, height, fps);
        // Only DEPTH dimensions are kept because captureDepthFrame sizes its request from them;
        // before any DEPTH stream is enabled, both stay zero.
        if (type == StreamType.DEPTH) {
            streamWidth = width;
            streamHeight = height;
        }
    }

    public synchronized DepthFrame captureDepthFrame() throws CameraException {
        requireOpen();
        short[] raw = D415Driver.nativeGetDepthFrame(nativeHandle, streamWidth, streamHeight);
        long ts = D415Driver.nativeGetTimestamp(nativeHandle);
        return new DepthFrame(streamWidth, streamHeight, ts, raw);
    }

    @Override
    public synchronized void close() {
        if (nativeHandle != 0) {
            D415Driver.nativeClose(nativeHandle);
            nativeHandle = 0;
        }
    }

    private void requireOpen() throws CameraException {
        if (nativeHandle == 0) {
            throw new CameraException("Camera not open - call open() first");
        }
    }
}
