package com.rentanix.videomaker.slideshowmaker;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the strip's items and turns each into a filtered thumbnail.
 */
public class ThumbnailsManager {

    /**
     * The items added since the last clearThumbs.
     */
    private static List<ThumbnailItem> thumbs = new ArrayList<>();

    public static void clearThumbs() {
        thumbs = new ArrayList<>();
    }

    public static void addThumb(ThumbnailItem thumbnailItem) {
        thumbs.add(thumbnailItem);
    }

    /**
     * Scales each item's image to the thumbnail height, keeping its aspect ratio, and applies the
     * item's filter to a mutable copy of it, as the filter works in place and the items share one
     * image.
     */
    public static List<ThumbnailItem> processThumbs(Context context) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
        for (ThumbnailItem thumb : thumbs) {
            int width = Math.max(1, thumb.image.getWidth() * size / thumb.image.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(thumb.image, width, size, false).copy(Bitmap.Config.ARGB_8888, true);
            thumb.image = thumb.filter.processFilter(scaled);
        }
        return thumbs;
    }
}
