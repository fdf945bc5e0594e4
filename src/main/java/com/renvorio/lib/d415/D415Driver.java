/*
 * Loads the JNI library at most once and declares the native entry points that D415Camera calls
 * with the handle returned by nativeOpen.
 */
package com.renvorio.lib.d415;

final class D415Driver {

    private static volatile boolean nativeLibLoaded = false;

    private D415Driver() {}

    static synchronized void ensureLoaded() throws CameraException {
        // The synchronized method and volatile flag make the load happen once; a failed load
        // leaves the flag false, so a later call tries again.
        if (nativeLibLoaded) {
            return;
        }
        try {
            System.loadLibrary("realsense_d415_jni");
            nativeLibLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            throw new CameraException(
                    "Unable to load native realsense_d415_jni library. "
                            + "Is librealsense installed for this platform?", e);
        }
    }

    static native long nativeOpen(int deviceIndex);

    static native void nativeClose(long nativeHandle);

    static native void nativeEnableStream(
            long nativeHandle, int streamType, int width, int height, int fps);

    static native short[] nativeGetDepthFrame(long nativeHandle, int width, int height);

    static native long nativeGetTimestamp(long nativeHandle);
}
