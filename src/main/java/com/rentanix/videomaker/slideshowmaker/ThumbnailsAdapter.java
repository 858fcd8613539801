/*
 * Backs the filter strip, a RecyclerView. Each ThumbnailItem's image goes into the thumbnail view
 * of a list_thumbnail_item row, and a tap passes that item's filter to the ThumbnailCallback given
 * at construction. The adapter keeps the list it was given rather than a copy, so later changes to
 * that list show up in its count and rows.
 */
package com.rentanix.videomaker.slideshowmaker;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows the filter strip's thumbnails and hands the tapped one's filter to the callback.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.ThumbnailsViewHolder> {

    /**
     * The Thumbnails.
     */
    private List<ThumbnailItem> dataSet;
    /**
     * The Thumbnail callback.
     */
    private ThumbnailCallback thumbnailCallback;

    public ThumbnailsAdapter(List<ThumbnailItem> dataSet, ThumbnailCallback thumbnailCallback) {
        this.dataSet = dataSet;
        this.thumbnailCallback = thumbnailCallback;
    }

    @Override
    public ThumbnailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still lets the row's layout params take effect.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_thumbnail_item, viewGroup, false);
        return new ThumbnailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbnailsViewHolder holder, int position) {
        // Holders are reused across positions, so the click listener is set again on every bind.
        // The final item it captures makes a recycled row report its current item's filter, not
        // the one it showed before.
        final ThumbnailItem thumbnailItem = dataSet.get(position);
        holder.thumbnail.setImageBitmap(thumbnailItem.image);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thumbnailCallback.onThumbnailClick(thumbnailItem.filter);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With an empty list the strip shows no rows.
        return dataSet.size();
    }

    /**
     * Holds one thumbnail view.
     */
    public static class ThumbnailsViewHolder extends RecyclerView.ViewHolder {
        /**
         * The Thumbnail.
         */
        public ImageView thumbnail;

        public ThumbnailsViewHolder(View view) {
            super(view);
            // The row layout must hold an ImageView with id thumbnail. Otherwise this field stays
            // null and binding fails.
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }
}
