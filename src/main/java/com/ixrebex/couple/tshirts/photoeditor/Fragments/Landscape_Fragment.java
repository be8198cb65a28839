/*
 * Shows one page of frames in a two-column grid, taken from the static frames list that the whole
 * app shares. newInstance stores the wanted orientation in the arguments. onCreateView keeps only
 * the frames whose orientation equals that argument and hands them to a RecyclerAdapter with this
 * fragment as its factory. The adapter then calls createViewHolder and bindViewHolder for each
 * cell. A tap on a cell writes the frame and its orientation into AppConstants and opens
 * Select_Face_Activity.
 */
package com.ixrebex.couple.tshirts.photoeditor.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.adapter.RecyclerAdapter;
import app.editor.listeners.util.adapter.RecyclerAdapterFactory;
import app.editor.util.model.FrameItem;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixrebex.couple.tshirts.photoeditor.R;
import com.ixrebex.couple.tshirts.photoeditor.Select_Face_Activity;

import java.util.ArrayList;
import java.util.List;

public class Landscape_Fragment extends Fragment implements RecyclerAdapterFactory {
    /**
     * Must be filled before any page builds its view, because onCreateView iterates it directly.
     */
    public static List<FrameItem> frames;
    public static boolean hasLoaded = false;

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

    /**
     * A page listing the loaded frames of one orientation, R.string.portrait or R.string.landscape.
     */
    public static Landscape_Fragment newInstance(String orientation) {
        Landscape_Fragment fragment = new Landscape_Fragment();
        Bundle args = new Bundle();
        args.putString("orientation", orientation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh filtered list is built on every view creation, so later changes to frames show
        // up when the page is rebuilt.
        List<FrameItem> pageFrames = new ArrayList<>();
        for (FrameItem frame : frames) {
            // The match is an exact string equality with the "orientation" argument, which
            // newInstance always sets. A frame with any other orientation value appears on no
            // page.
            if (frame.orientation.equals(getArguments().getString("orientation"))) {
                pageFrames.add(frame);
            }
        }
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        // Two cells per row. Example: 5 matching frames give 3 rows, and the last row has one
        // cell.
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        recyclerView.setAdapter(new RecyclerAdapter(pageFrames, R.layout.row_frame, this));
        return recyclerView;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutId) {
        // layoutId is the R.layout.row_frame passed to RecyclerAdapter above. It must contain
        // img_frame and relative_main for the binding to succeed.
        return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /** A tapped cell makes its frame the chosen one and goes on to the faces. */
    @Override
    public void bindViewHolder(Object holder, int position, Object item, List<Object> payloads) {
        FrameViewHolder viewHolder = (FrameViewHolder) holder;
        FrameItem frame = (FrameItem) item;
        // Glide.with(this) ties the image load to this fragment's lifecycle. The path is first
        // turned into an asset path by AppConstants.getAssetPath.
        Glide.with(this).load(AppConstants.getAssetPath(frame.path)).into(viewHolder.img_frame);
        viewHolder.relative_main.setOnClickListener(v -> {
            // Both globals are assigned before startActivity, so they already hold the tapped
            // frame when the next screen launches.
            AppConstants.orientation = frame.orientation;
            AppConstants.frame = frame;
            startActivity(new Intent(getActivity(), Select_Face_Activity.class));
        });
    }
}
