/*
 * Fills the two face slots of the chosen frame and composes the result. A face button stores the
 * side in AppConstants.isLeftFace and opens a photo picker; the picked photo goes to
 * Free_Crop_Activity, and this screen finishes. When the crop or erase screen has written the face
 * file, a new instance of this screen loads it into leftFace or rightFace and deletes it. Next
 * renders relative_main into composedBitmap for the editor that getNextIntent picks by
 * orientation.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import app.editor.listeners.FaceSelectTaskCallback;
import app.editor.listeners.FaceToFramesCallback;
import app.editor.listeners.util.AppConstants;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows the chosen frame with the two faces; each face button picks a photo to cut a face from.
 */
public class Select_Face_Activity extends Activity {
    /**
     * Request code that tells the picker result apart in onActivityResult.
     */
    private static final int PICK_PHOTO = 1;

    @BindView(R.id.relative_main)
    public RelativeLayout relative_main;
    @BindView(R.id.txt_left_face)
    public TextView txt_left_face;
    @BindView(R.id.txt_right_face)
    public TextView txt_right_face;
    @BindView(R.id.img_left_face)
    public ImageView img_left_face;
    @BindView(R.id.img_right_face)
    public ImageView img_right_face;
    @BindView(R.id.ic_back)
    public ImageView ic_back;
    @BindView(R.id.btn_next)
    public ImageView btn_next;
    @BindView(R.id.btn_left_face)
    public ImageView btn_left_face;
    @BindView(R.id.btn_right_face)
    public ImageView btn_right_face;
    @BindView(R.id.img_main_frame)
    public ImageView img_main_frame;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_face);
        // Must follow setContentView so that the @BindView fields find their views.
        ButterKnife.bind(this);
        interstitialAd = new InterstitialAd(this);
        Glide.with(this).load(AppConstants.getAssetPath(AppConstants.frame.path)).into(img_main_frame);
        // A face that the crop or erase screen has just made fills the side that was picked.
        File face = AppConstants.getFaceFile(this);
        if (face.exists()) {
            if (AppConstants.isLeftFace) {
                AppConstants.leftFace = BitmapFactory.decodeFile(face.getPath());
            } else {
                AppConstants.rightFace = BitmapFactory.decodeFile(face.getPath());
            }
            // Deleting it makes the file a one-time hand-over, so a later start of this screen
            // does not overwrite the side again.
            face.delete();
        }
        // The faces are static, so a side picked earlier still shows; a side not yet picked shows
        // no bitmap.
        img_left_face.setImageBitmap(AppConstants.leftFace);
        img_right_face.setImageBitmap(AppConstants.rightFace);
        btn_left_face.setOnClickListener(v -> pickPhoto(true));
        btn_right_face.setOnClickListener(v -> pickPhoto(false));
        btn_next.setOnClickListener(v -> {
            // Captures the frame with both faces as they are laid out on screen, at the size of
            // relative_main.
            AppConstants.composedBitmap = AppConstants.getBitmapFromView(relative_main);
            AppConstants.loadAd(interstitialAd, new FaceSelectTaskCallback(this, ProgressDialog.show(this, "", getString(R.string.loading))));
        });
        ic_back.setOnClickListener(v -> AppConstants.loadAd(interstitialAd, new FaceToFramesCallback(this, ProgressDialog.show(this, "", getString(R.string.loading)))));
    }

    private void pickPhoto(boolean leftFace) {
        // Static, so the choice survives the crop and erase screens until onCreate reads it.
        AppConstants.isLeftFace = leftFace;
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves this screen as it is.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            startActivity(new Intent(this, Free_Crop_Activity.class).setData(data.getData()));
            // A fresh instance is started later, and its onCreate reads the face file.
            finish();
        }
    }

    public static InterstitialAd getInterstitialAd(Select_Face_Activity activity) {
        return activity.interstitialAd;
    }

    /** The editor for the chosen frame's orientation. */
    public static Intent getNextIntent(Select_Face_Activity activity) {
        // AppConstants.orientation must be set; any value other than the portrait string,
        // landscape included, opens the landscape editor.
        if (AppConstants.orientation.equals(activity.getString(R.string.portrait))) {
            return new Intent(activity, Portrait_Image_Edit_Activity.class);
        }
        return new Intent(activity, Landscape_Image_Edit_Activity.class);
    }
}
