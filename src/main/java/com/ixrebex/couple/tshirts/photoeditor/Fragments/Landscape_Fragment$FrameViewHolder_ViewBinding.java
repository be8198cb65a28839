/*
 * Binds and releases the two views of a Landscape_Fragment.FrameViewHolder. The constructor looks
 * up R.id.img_frame as an ImageView and R.id.relative_main as a RelativeLayout and stores them in
 * the holder. unbind() nulls both fields and drops the holder, so the row layout must contain both
 * ids.
 */
package com.ixrebex.couple.tshirts.photoeditor.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ixrebex.couple.tshirts.photoeditor.R;

public class Landscape_Fragment$FrameViewHolder_ViewBinding implements Unbinder {
    private Landscape_Fragment.FrameViewHolder target;

    public Landscape_Fragment$FrameViewHolder_ViewBinding(Landscape_Fragment.FrameViewHolder target,
            View source) {
        this.target = target;
        // Each lookup fails with an error that names the quoted field if the id is missing or has
        // another view type.
        target.img_frame = Utils.findRequiredViewAsType(source, R.id.img_frame, "field 'img_frame'", ImageView.class);
        target.relative_main = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'relative_main'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        Landscape_Fragment.FrameViewHolder target = this.target;
        this.target = null;
        target.img_frame = null;
        target.relative_main = null;
    }
}
