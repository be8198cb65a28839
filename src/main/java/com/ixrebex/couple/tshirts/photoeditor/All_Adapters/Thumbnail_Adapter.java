/*
 * Feeds a list of ThumbnailItem bitmaps into a RecyclerView. onCreateViewHolder picks a portrait
 * or landscape cell layout from the shared AppConstants.orientation. onBindViewHolder sets the
 * cell's bitmap, sets its border and attaches a ThumbnailClickListener that holds this adapter,
 * the position and the item. Selection state is read from the static AppConstants.selectedFilter,
 * so anything that changes it must also redraw the affected rows.
 */
package com.ixrebex.couple.tshirts.photoeditor.All_Adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.listeners.ThumbnailClickListener;
import app.editor.listeners.util.AppConstants;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrebex.couple.tshirts.photoeditor.R;
import com.ixrebex.couple.tshirts.photoeditor.Universal.Round_Corner_Image_View;

import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

/**
 * Shows one thumbnail per list item and highlights the item whose position equals
 * AppConstants.selectedFilter.
 */
public class Thumbnail_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ThumbnailItem> thumbnails;
    public Activity activity;
    public ThumbnailCallback listener;

    public static int selectedPosition = -1;

    public Thumbnail_Adapter(Activity activity, List<ThumbnailItem> thumbnails, ThumbnailCallback listener) {

        // The list is used as given, and thumbnails.size() here means a null list fails at once.
        Log.v("THUMBNAILS_ADAPTER", "Thumbnails Adapter has " + thumbnails.size() + " items");
        this.activity = activity;
        this.thumbnails = thumbnails;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {

        return thumbnails.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View layoutView = null;
        Log.v("THUMBNAILS_ADAPTER", "On Create View Holder Called");
        // AppConstants.orientation is compared with the two string resources. A match on
        // R.string.portrait inflates graphics_filter_portrait. A match on R.string.landscape
        // inflates graphics_filter_landscape.
        if (AppConstants.orientation.equals(activity.getResources().getString(R.string.portrait))) {
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .graphics_filter_portrait, parent, false);

        } else if (AppConstants.orientation.equals(activity.getResources().getString(R.string.landscape))) {

            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.graphics_filter_landscape, parent,
                    false);

        }

        return new ThumbnailsViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final ThumbnailItem thumbnailItem = thumbnails.get(position);

        Log.v("THUMBNAILS_ADAPTER", "On Bind View Called");
        ThumbnailsViewHolder viewHolder = (ThumbnailsViewHolder) holder;

        // Holders are recycled, so the else branch must clear the border. Example: with
        // selectedFilter = 3, only the row at position 3 gets accent_image_border. A holder reused
        // from that row for position 5 gets a null background.
        if (position == AppConstants.selectedFilter) {
            viewHolder.img_thumb.setBackground(activity.getResources().getDrawable(R.drawable.accent_image_border));
        } else {
            viewHolder.img_thumb.setBackground(null);
        }

        viewHolder.img_thumb.setImageBitmap(thumbnailItem.image);

        // Each bind creates a new listener, so a recycled holder always carries the position and
        // item of its current row.
        viewHolder.img_thumb.setOnClickListener(new ThumbnailClickListener(this, position, thumbnailItem));


    }

    public static class ThumbnailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_thumb)
        public Round_Corner_Image_View img_thumb;

        public ThumbnailsViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills img_thumb from R.id.img_thumb in the inflated cell, so both
            // cell layouts need a view with that id.
            ButterKnife.bind(this, itemView);
        }
    }

}
