/*
 * Stand-in for the photo filter library's native bridge. Its library, NativeImageProcessor, is
 * built from stubs/c and loaded by the app (MainActivity's static block), not by this class.
 */
package com.zomato.photofilters.imageprocessors;

final class NativeImageProcessor {

    private NativeImageProcessor() {
    }

    /**
     * Applies brightness, contrast, saturation and a colour overlay, in that order, to ARGB
     * pixels in place; alpha is kept.
     */
    static native void applyFilter(int[] pixels, int brightness, float contrast, float saturation,
                                   int overlay, float overlayDepth);
}
