package com.rentanix.videomaker.slideshowmaker;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * One entry of the filter strip.
 */
public class ThumbnailItem {

    /**
     * The Image; ThumbnailsManager replaces it with the filtered thumbnail.
     */
    public Bitmap image;
    /**
     * The Filter. An item given none keeps this empty one, which leaves the photo as it is.
     */
    public Filter filter = new Filter();
}
