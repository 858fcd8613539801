/*
 * Stand-in for the photo filter library's SampleFilters: five colour treatments of its own,
 * each clearly different from the others.
 */
package com.zomato.photofilters;

import com.zomato.photofilters.imageprocessors.Filter;

public final class SampleFilters {

    private SampleFilters() {
    }

    /**
     * Strong contrast, slightly darker.
     */
    public static Filter getStarLitFilter() {
        return new Filter(-20, 1.6f, 1f, 0, 0f);
    }

    /**
     * A blue cast.
     */
    public static Filter getBlueMessFilter() {
        return new Filter(10, 1f, 0.8f, 0x2050ff, 0.35f);
    }

    /**
     * Vivid colours.
     */
    public static Filter getAweStruckVibeFilter() {
        return new Filter(0, 1.2f, 1.9f, 0, 0f);
    }

    /**
     * A lime cast, brighter.
     */
    public static Filter getLimeStutterFilter() {
        return new Filter(20, 1f, 1f, 0x9cff20, 0.3f);
    }

    /**
     * Dim and nearly grey.
     */
    public static Filter getNightWhisperFilter() {
        return new Filter(-50, 0.9f, 0.15f, 0, 0f);
    }
}
