/*
 * Stand-in for the photo filter library's Filter, which no registry here serves. It holds one
 * colour treatment and applies it through NativeImageProcessor; only processFilter is called.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class Filter {

    /**
     * Added to each channel, -255 to 255.
     */
    private final int brightness;
    /**
     * Contrast factor around mid-grey; 1 keeps it.
     */
    private final float contrast;
    /**
     * Saturation factor around each pixel's grey; 1 keeps it, 0 makes grey.
     */
    private final float saturation;
    /**
     * The overlay colour as 0xRRGGBB.
     */
    private final int overlay;
    /**
     * How much of the overlay colour is blended in, 0 to 1.
     */
    private final float overlayDepth;

    /**
     * A filter with nothing set: it gives the picture back unchanged.
     */
    public Filter() {
        this(0, 1f, 1f, 0, 0f);
    }

    public Filter(int brightness, float contrast, float saturation, int overlay, float overlayDepth) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.overlay = overlay;
        this.overlayDepth = overlayDepth;
    }

    /**
     * Filters the given bitmap in place, so it must be mutable, and returns it.
     */
    public Bitmap processFilter(Bitmap inputImage) {
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        int[] pixels = new int[width * height];
        inputImage.getPixels(pixels, 0, width, 0, 0, width, height);
        NativeImageProcessor.applyFilter(pixels, brightness, contrast, saturation, overlay, overlayDepth);
        inputImage.setPixels(pixels, 0, width, 0, 0, width, height);
        return inputImage;
    }
}
