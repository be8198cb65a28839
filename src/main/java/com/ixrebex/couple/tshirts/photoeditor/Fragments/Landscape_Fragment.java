package com.ixrebex.couple.tshirts.photoeditor.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.util.model.FrameItem;

import b.k.a.h;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrebex.couple.tshirts.photoeditor.R;

import java.util.List;

public class Landscape_Fragment extends h {
    /**
     * These are static, so the frame list and the load flag are shared by every instance and
     * outlive any one fragment.
     */
    public static List<FrameItem> frames;
    public static boolean hasLoaded = false;

    /**
     * Holder for one frame cell. Its layout must supply both img_frame and relative_main.
     */
    public static class FrameViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_frame)
        public ImageView img_frame;
        @BindView(R.id.relative_main)
        public RelativeLayout relative_main;

        public FrameViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
