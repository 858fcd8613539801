package com.rentanix.videomaker.slideshowmaker;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * Told which filter the user tapped in the thumbnail strip.
 */
public interface ThumbnailCallback {

    void onThumbnailClick(Filter filter);
}
