package com.renvorio.lib.d415;

/**
 * Thrown when the native library, the camera or a call on it fails.
 */
public class CameraException extends Exception {

    public CameraException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying cause so its stack trace is not lost.
     */
    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
