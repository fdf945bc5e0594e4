/*
 * Stand-in for the native realsense_d415_jni library and a D415 camera, neither of which is on
 * these machines. One simulated camera sits at index 0 and streams whatever it is asked; its depth
 * scene is a tilted wall, depth(x, y) = 1000 + x + 2 * y millimetres.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <sys/time.h>

typedef struct {
    jlong lastFrameMillis;
} Camera;

JNIEXPORT jlong JNICALL Java_com_renvorio_lib_d415_D415Driver_nativeOpen(
        JNIEnv *env, jclass cls, jint deviceIndex) {
    return deviceIndex == 0 ? (jlong) (intptr_t) calloc(1, sizeof(Camera)) : 0;
}

JNIEXPORT void JNICALL Java_com_renvorio_lib_d415_D415Driver_nativeClose(
        JNIEnv *env, jclass cls, jlong handle) {
    free((Camera *) (intptr_t) handle);
}

JNIEXPORT void JNICALL Java_com_renvorio_lib_d415_D415Driver_nativeEnableStream(
        JNIEnv *env, jclass cls, jlong handle, jint streamType, jint width, jint height, jint fps) {
}

JNIEXPORT jshortArray JNICALL Java_com_renvorio_lib_d415_D415Driver_nativeGetDepthFrame(
        JNIEnv *env, jclass cls, jlong handle, jint width, jint height) {
    jshortArray frame = (*env)->NewShortArray(env, width * height);
    jshort *depth = frame ? (*env)->GetShortArrayElements(env, frame, NULL) : NULL;
    if (depth == NULL) {
        return NULL;
    }
    for (jint y = 0; y < height; y++) {
        for (jint x = 0; x < width; x++) {
            depth[y * width + x] = (jshort) (1000 + x + 2 * y);
        }
    }
    (*env)->ReleaseShortArrayElements(env, frame, depth, 0);
    struct timeval now;
    gettimeofday(&now, NULL);
    ((Camera *) (intptr_t) handle)->lastFrameMillis = (jlong) now.tv_sec * 1000 + now.tv_usec / 1000;
    return frame;
}

JNIEXPORT jlong JNICALL Java_com_renvorio_lib_d415_D415Driver_nativeGetTimestamp(
        JNIEnv *env, jclass cls, jlong handle) {
    return ((Camera *) (intptr_t) handle)->lastFrameMillis;
}
