/*
 * Stand-in for the photo filter library's native code, which no registry here serves: the pixel
 * work behind com.zomato.photofilters.imageprocessors.NativeImageProcessor.applyFilter.
 */
#include <jni.h>

static int clamp(float value) {
    return value < 0 ? 0 : value > 255 ? 255 : (int) (value + 0.5f);
}

JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_applyFilter(
        JNIEnv *env, jclass clazz, jintArray pixels, jint brightness, jfloat contrast,
        jfloat saturation, jint overlay, jfloat overlayDepth) {
    jsize count = (*env)->GetArrayLength(env, pixels);
    jint *data = (*env)->GetIntArrayElements(env, pixels, NULL);
    float over[3] = {(overlay >> 16) & 0xff, (overlay >> 8) & 0xff, overlay & 0xff};
    for (jsize i = 0; i < count; i++) {
        unsigned int argb = (unsigned int) data[i];
        float c[3] = {(argb >> 16) & 0xff, (argb >> 8) & 0xff, argb & 0xff};
        float grey;
        int k;
        for (k = 0; k < 3; k++) {
            c[k] = clamp((c[k] + brightness - 128) * contrast + 128);
        }
        grey = 0.299f * c[0] + 0.587f * c[1] + 0.114f * c[2];
        for (k = 0; k < 3; k++) {
            c[k] = clamp(grey + (c[k] - grey) * saturation);
            c[k] = clamp(c[k] * (1 - overlayDepth) + over[k] * overlayDepth);
        }
        data[i] = (jint) ((argb & 0xff000000u) | (clamp(c[0]) << 16) | (clamp(c[1]) << 8) | clamp(c[2]));
    }
    (*env)->ReleaseIntArrayElements(env, pixels, data, 0);
}
