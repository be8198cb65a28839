/*
 * Binds and releases the image view of a Thumbnail_Adapter.ThumbnailsViewHolder. The constructor
 * finds R.id.img_thumb in the given view and stores it in the holder as a Round_Corner_Image_View.
 * unbind() clears that field and drops the holder.
 */
package com.ixrebex.couple.tshirts.photoeditor.All_Adapters;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ixrebex.couple.tshirts.photoeditor.R;
import com.ixrebex.couple.tshirts.photoeditor.Universal.Round_Corner_Image_View;

public class Thumbnail_Adapter$ThumbnailsViewHolder_ViewBinding implements Unbinder {
    private Thumbnail_Adapter.ThumbnailsViewHolder target;

    public Thumbnail_Adapter$ThumbnailsViewHolder_ViewBinding(Thumbnail_Adapter.ThumbnailsViewHolder target,
            View source) {
        this.target = target;
        // Utils.findRequiredViewAsType fails with an error that names "field 'img_thumb'" if the
        // view has no such id or the view is not of that type.
        target.img_thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_thumb'", Round_Corner_Image_View.class);
    }

    @Override
    public void unbind() {
        Thumbnail_Adapter.ThumbnailsViewHolder target = this.target;
        // Drops the reference so the holder and its view are no longer kept alive by this binding.
        this.target = null;
        target.img_thumb = null;
    }
}
