/*
 * Each constant's ordinal is sent to native code as the stream type.
 */
package com.renvorio.lib.d415;

public enum StreamType {
    DEPTH,
    INFRARED,
    INFRARED2,
    COLOR,
    FISHEYE
}
