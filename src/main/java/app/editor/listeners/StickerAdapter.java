/*
 * Binds the sticker grid of the portrait editor. Each cell is highlighted when its position equals
 * the shared `selectedSticker`, and its thumbnail is loaded with Glide from a bundled asset or
 * from a URL. Taps go to a `StickerClickListener`, which adds the sticker to the image.
 */
package app.editor.listeners;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;
import com.ixrebex.couple.tshirts.photoeditor.R;

import java.util.List;

import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.adapter.RecyclerAdapterFactory;

/**
 * Adapter for sticker items
 */
public class StickerAdapter implements RecyclerAdapterFactory {
    /**
     * Public so that `StickerClickListener` can read `stickerItems` and call `addSticker`.
     */
    public final Portrait_Image_Edit_Activity activity;

    public StickerAdapter(Portrait_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new Portrait_Image_Edit_Activity.Sticker_Holder(view);
    }

    @Override
    public void bindViewHolder(Object holder, int position, Object item, List<Object> payloads) {
        Portrait_Image_Edit_Activity.Sticker_Holder viewHolder = (Portrait_Image_Edit_Activity.Sticker_Holder) holder;
        if (position == AppConstants.selectedSticker) {
            // The background is always set or cleared, so a recycled cell does not keep another
            // position's highlight.
            viewHolder.l1.setBackground(activity.getResources().getDrawable(R.drawable.accent_image_border));
        } else {
            viewHolder.l1.setBackground(null);
        }
        RequestBuilder<Drawable> thumbnail;
        // A non-empty `assetPath` means a bundled sticker whose path goes through
        // `AppConstants.getAssetPath`; an empty one means the item's `url` is loaded.
        if (!activity.stickerItems.get(position).assetPath.equals("")) {
            thumbnail = Glide.with(activity.getApplicationContext()).load(AppConstants.getAssetPath(activity.stickerItems.get(position).assetPath));
        } else {
            thumbnail = Glide.with(activity.getApplicationContext()).load(activity.stickerItems.get(position).url);
        }
        // The crossfade is added to the same request builder before `into` starts the load into
        // the cell's image view.
        thumbnail.transition(DrawableTransitionOptions.withCrossFade());
        thumbnail.into(viewHolder.img_thumb);
        viewHolder.l1.setOnClickListener(new StickerClickListener(this, position));
    }
}
