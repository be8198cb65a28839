/*
 * Connects ten fields of Select_Face_Activity to views in its layout and later releases them. The
 * constructor looks up each id in the source view and casts it to the declared type: one
 * RelativeLayout, two TextViews and seven ImageViews. unbind() drops the activity reference and
 * sets every one of those fields back to null.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class Select_Face_Activity_ViewBinding implements Unbinder {
    private Select_Face_Activity target;

    /**
     * source is the view tree that holds all ten ids. Usually this is the activity's content view.
     */
    public Select_Face_Activity_ViewBinding(Select_Face_Activity target, View source) {
        this.target = target;
        // Each lookup fails immediately with an error naming its quoted field if the id is absent
        // or of another type. So the layout must define all ten ids before any activity code
        // touches these fields.
        target.relative_main = Utils.findRequiredViewAsType(source, R.id.relative_main, "field 'relative_main'", RelativeLayout.class);
        target.txt_left_face = Utils.findRequiredViewAsType(source, R.id.txt_left_face, "field 'txt_left_face'", TextView.class);
        target.txt_right_face = Utils.findRequiredViewAsType(source, R.id.txt_right_face, "field 'txt_right_face'", TextView.class);
        target.img_left_face = Utils.findRequiredViewAsType(source, R.id.img_left_face, "field 'img_left_face'", ImageView.class);
        target.img_right_face = Utils.findRequiredViewAsType(source, R.id.img_right_face, "field 'img_right_face'", ImageView.class);
        target.ic_back = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'ic_back'", ImageView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", ImageView.class);
        // btn_left_face and btn_right_face are bound as ImageView, not Button, so the layout may
        // use image views for them.
        target.btn_left_face = Utils.findRequiredViewAsType(source, R.id.btn_left_face, "field 'btn_left_face'", ImageView.class);
        target.btn_right_face = Utils.findRequiredViewAsType(source, R.id.btn_right_face, "field 'btn_right_face'", ImageView.class);
        target.img_main_frame = Utils.findRequiredViewAsType(source, R.id.img_main_frame, "field 'img_main_frame'", ImageView.class);
    }

    @Override
    public void unbind() {
        Select_Face_Activity target = this.target;
        // The reference is cleared first. After the fields below are nulled, the activity no
        // longer holds onto its views through this binding.
        this.target = null;
        target.relative_main = null;
        target.txt_left_face = null;
        target.txt_right_face = null;
        target.img_left_face = null;
        target.img_right_face = null;
        target.ic_back = null;
        target.btn_next = null;
        target.btn_left_face = null;
        target.btn_right_face = null;
        target.img_main_frame = null;
    }
}
