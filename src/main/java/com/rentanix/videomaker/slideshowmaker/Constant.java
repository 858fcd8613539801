package com.rentanix.videomaker.slideshowmaker;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Values shared between Home and the photo editor.
 */
public class Constant {

    /**
     * The photo being edited; Home sets it before it starts MainActivity.
     */
    public static Bitmap image;
    /**
     * The slot the edited picture is saved under.
     */
    public static int position;
    /**
     * The saved pictures, by slot.
     */
    public static HashMap<Integer, Bitmap> hashMapImages = new HashMap<>();
}
