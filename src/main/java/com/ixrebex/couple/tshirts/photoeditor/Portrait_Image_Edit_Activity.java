/*
 * Takes the frame-and-faces picture that Select_Face_Activity left in AppConstants.composedBitmap
 * and lets the user change it in layers. Filters and the brightness, contrast and saturation bars
 * change the shown bitmap, an overlay image sits above it, and text and sticker images become
 * StickerView objects in stickerLayout. sourceBitmap stays untouched as the base every filter
 * starts from, while currentBitmap is what main_image shows. The lists and dialogs are driven by
 * helper classes from app.editor.listeners, each given this activity. Saving renders
 * relative_image with the stickers to a file, has it scanned, then goes through
 * AppConstants.loadAd with a SaveShareTask.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.InterstitialAd;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.editor.listeners.FontAdapter;
import app.editor.listeners.OverlayImageAdapter;
import app.editor.listeners.OverlayTypeAdapter2;
import app.editor.listeners.PlaceholderListener;
import app.editor.listeners.PortraitAdjustmentListener;
import app.editor.listeners.PortraitNoOpDialogListener;
import app.editor.listeners.SaveShareTask;
import app.editor.listeners.ScanCompletedNoOpListener;
import app.editor.listeners.SelectFaceTask;
import app.editor.listeners.StickerAdapter;
import app.editor.listeners.StickerLayerCallback;
import app.editor.listeners.TextColorListener;
import app.editor.listeners.TextPreviewWatcher;
import app.editor.listeners.ThumbnailLoadRunnable;
import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.PortraitAdjustmentCallback;
import app.editor.listeners.util.adapter.RecyclerAdapter;
import app.editor.listeners.util.sticker.StickerItem;
import app.editor.listeners.util.sticker.StickerView;

/**
 * Edits a portrait picture: filters and adjustments, text, overlays and stickers; then saves it.
 */
public class Portrait_Image_Edit_Activity extends Activity implements ThumbnailCallback {
    /** The stickers in stacking order, the last at the front, and the one in edit mode. */
    public static ArrayList stickerViews = new ArrayList();
    /**
     * Null while no sticker is in edit mode; addSticker replaces it with the value that
     * StickerView.addTo returns.
     */
    public static StickerView currentSticker;
    /** The overlay images of the current type. */
    public static List<Integer> overlayItems;

    public ImageView main_image;
    public ImageView img_overlay;
    public TextView Text_txt;
    public RecyclerView recycler_font_list;
    public RecyclerView recyler_overlay;
    public RecyclerView recyler_overlay_type;
    public RecyclerView recyler_filter;
    public RecyclerView recycler_sticker;
    public View relative_filter_container;
    public RelativeLayout relative_image;
    public RelativeLayout stickerLayout;
    /**
     * Neutral values: brightness 0 and contrast and saturation 1, which the seek listener gives at
     * progress 100.
     */
    public int brightness;
    public float contrast = 1f;
    public float saturation = 1f;
    /**
     * One item per file in assets/stickers, each with an empty second argument.
     */
    public final List<StickerItem> stickerItems = new ArrayList<>();

    private EditText edit_text;
    private Bitmap sourceBitmap;
    private Bitmap currentBitmap;
    private List<String> fontNames;
    private String overlayType;
    private Intent saveShareIntent;
    private InterstitialAd interstitialAd;
    private PortraitAdjustmentCallback adjustmentCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait_edit);
        main_image = findViewById(R.id.main_image);
        img_overlay = findViewById(R.id.img_overlay);
        Text_txt = findViewById(R.id.Text_txt);
        edit_text = findViewById(R.id.edit_text);
        recycler_font_list = findViewById(R.id.recycler_font_list);
        recyler_overlay = findViewById(R.id.recyler_overlay);
        recyler_overlay_type = findViewById(R.id.recyler_overlay_type);
        recyler_filter = findViewById(R.id.recyler_filter);
        recycler_sticker = findViewById(R.id.recycler_sticker);
        relative_filter_container = findViewById(R.id.relative_filter_container);
        relative_image = findViewById(R.id.relative_image);
        stickerLayout = findViewById(R.id.stickerLayout);
        interstitialAd = new InterstitialAd(this);
        // These statics outlive the activity, so each new editor starts with no stickers and
        // nothing selected; -1 means none, which showOverlay reads as hidden, and overlay type 0
        // matches the first type chosen below.
        stickerViews = new ArrayList();
        currentSticker = null;
        AppConstants.selectedFilter = -1;
        AppConstants.selectedFont = -1;
        AppConstants.selectedOverlay = -1;
        AppConstants.selectedOverlayType = 0;
        AppConstants.selectedSticker = -1;

        // Filters and adjustments
        sourceBitmap = AppConstants.composedBitmap;
        // composedBitmap must already be set, as Select_Face_Activity's next button does; the
        // shown bitmap is a mutable ARGB_8888 copy, so edits never reach sourceBitmap.
        setCurrentBitmap(this, sourceBitmap.copy(Bitmap.Config.ARGB_8888, true));
        recyler_filter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Posting to the view defers the thumbnail loading until after onCreate has returned.
        main_image.post(new ThumbnailLoadRunnable(this));
        adjustmentCallback = new PortraitAdjustmentListener(this);
        // One listener serves all three seek bars and tells them apart by id.
        AdjustmentSeekListener adjustmentSeekListener = new AdjustmentSeekListener();
        ((SeekBar) findViewById(R.id.seek_brightness)).setOnSeekBarChangeListener(adjustmentSeekListener);
        ((SeekBar) findViewById(R.id.seek_contrast)).setOnSeekBarChangeListener(adjustmentSeekListener);
        ((SeekBar) findViewById(R.id.seek_saturation)).setOnSeekBarChangeListener(adjustmentSeekListener);
        findViewById(R.id.btn_adjust_done).setOnClickListener(v -> adjustmentCallback.onReset());

        // Text
        edit_text.addTextChangedListener(new TextPreviewWatcher(Text_txt));
        try {
            // Names come back relative to the folder; Arrays.asList wraps them in a fixed-size
            // list.
            fontNames = Arrays.asList(getAssets().list("all_fonts"));
        } catch (IOException e) {
            // With no font folder the list stays empty instead of failing onCreate.
            fontNames = new ArrayList<>();
        }
        recycler_font_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_font_list.setAdapter(new RecyclerAdapter(fontNames, R.layout.row_font, new FontAdapter(this)));
        findViewById(R.id.btn_text_color).setOnClickListener(v -> ColorPickerDialogBuilder.with(this)
            .setTitle(getString(R.string.text_color))
            .setOnColorSelectedListener(new PlaceholderListener(this))
            .setPositiveButton(getString(R.string.ok), new TextColorListener(this))
            .setNegativeButton(getString(R.string.cancel), new PortraitNoOpDialogListener(this))
            .build()
            .show());
        // Text is turned into a bitmap of the preview view and is then handled like any other
        // sticker.
        findViewById(R.id.btn_text_done).setOnClickListener(v -> addSticker(AppConstants.getBitmapFromView(Text_txt)));

        // Overlays
        ArrayList<String> overlayTypes = new ArrayList<>(Arrays.asList(AppConstants.OVERLAY_TYPES));
        // Starts on the first overlay type with no overlay image chosen, so showOverlay(-1) hides
        // img_overlay.
        selectOverlayType(this, overlayTypes.get(0));
        overlayItems = getOverlayItems(this, 0);
        showOverlay(AppConstants.selectedOverlay);
        recyler_overlay_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyler_overlay_type.setAdapter(new RecyclerAdapter(overlayTypes, R.layout.row_overlay_type, new OverlayTypeAdapter2(this, overlayTypes)));
        recyler_overlay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyler_overlay.setAdapter(new RecyclerAdapter(getOverlayImageIds(this), R.layout.row_overlay, new OverlayImageAdapter(this)));

        // Stickers
        try {
            // AssetManager.list gives bare names, so the folder is prefixed to form an asset path.
            for (String name : getAssets().list("stickers")) {
                stickerItems.add(new StickerItem("stickers/" + name, ""));
            }
        } catch (IOException e) {
            // On failure no stickers are listed, and the editor still opens.
            Log.e("Portrait_Image_Edit", "cannot list the stickers", e);
        }
        recycler_sticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler_sticker.setAdapter(new RecyclerAdapter(stickerItems, R.layout.row_sticker, new StickerAdapter(this)));

        // Save, change faces
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        // The progress dialog is created and shown at once and is passed into the task that goes
        // with the ad.
        findViewById(R.id.btn_change_faces).setOnClickListener(v -> AppConstants.loadAd(interstitialAd, new SelectFaceTask(this, ProgressDialog.show(this, "", getString(R.string.loading)))));
    }

    /** Passes the three seek bars on to the adjustment callback. */
    private class AdjustmentSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Any bar that is neither brightness nor contrast counts as saturation, so only these
            // three bars may use this listener.
            if (seekBar.getId() == R.id.seek_brightness) {
                // Progress is centred on 100: 100 gives 0, 150 gives +50 and 40 gives -60.
                adjustmentCallback.onBrightnessChanged(progress - 100);
            } else if (seekBar.getId() == R.id.seek_contrast) {
                // Progress 100 gives 1.0, the starting contrast; 50 gives 0.5.
                adjustmentCallback.onContrastChanged(progress / 100f);
            } else {
                adjustmentCallback.onSaturationChanged(progress / 100f);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // onProgressChanged fires on every step of a drag; this fires only once, when the
            // finger lifts.
            adjustmentCallback.onFinished();
        }
    }

    @Override
    public void onThumbnailClick(Filter filter) {
        // Each filter starts from a fresh copy of sourceBitmap, not from currentBitmap, so a
        // second filter replaces the first instead of stacking on it, and the source itself is
        // never passed to processFilter.
        setCurrentBitmap(this, filter.processFilter(sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)));
    }

    /** Shows image i of the current overlay type over the picture; nothing while none is chosen. */
    public void showOverlay(int i) {
        // Negative means none, as with the -1 set in onCreate.
        if (i < 0) {
            img_overlay.setVisibility(View.GONE);
            return;
        }
        // i must lie within overlayItems, which onCreate fills before the first call.
        img_overlay.setImageResource(overlayItems.get(i));
        img_overlay.setVisibility(View.VISIBLE);
    }

    /** Adds a sticker from an asset address. */
    public void addSticker(String path) {
        // Glide loads the bitmap asynchronously and hands it back on the main thread, where it
        // goes to the Bitmap overload.
        Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                addSticker(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {}
        });
    }

    public void addSticker(Bitmap bitmap) {
        StickerView stickerView = new StickerView(this, bitmap);
        stickerView.setCallback(new StickerLayerCallback(this, stickerView));
        // addTo gets the layout, the shared sticker list and the sticker now in edit mode; what it
        // returns becomes currentSticker.
        currentSticker = stickerView.addTo(stickerLayout, stickerViews, currentSticker);
    }

    private void save() {
        File file;
        try {
            // The picture is drawn from relative_image with stickerViews; on an IOException the
            // error is logged and neither the scan nor the ad runs.
            file = AppConstants.savePicture(relative_image, stickerViews);
        } catch (IOException e) {
            Log.e("Portrait_Image_Edit", "cannot save the picture", e);
            return;
        }
        // Scanning the new file makes it visible to other apps through the media store.
        MediaScannerConnection.scanFile(this, new String[] {file.getPath()}, null, new ScanCompletedNoOpListener(this));
        // The task gets the folder and the file name separately, along with a progress dialog that
        // is already on screen.
        AppConstants.loadAd(interstitialAd, new SaveShareTask(this, ProgressDialog.show(this, "", getString(R.string.loading)), file.getParentFile(), file.getName()));
    }

    /**
     * The static accessors take the activity as an argument and read or write its private fields
     * from code outside the class; this one hands back the activity itself.
     */
    public static Activity getContext(Portrait_Image_Edit_Activity activity) {
        return activity;
    }

    public static InterstitialAd getInterstitialAd(Portrait_Image_Edit_Activity activity) {
        return activity.interstitialAd;
    }

    public static List<String> getFontNames(Portrait_Image_Edit_Activity activity) {
        return activity.fontNames;
    }

    public static EditText getTextView(Portrait_Image_Edit_Activity activity) {
        return activity.edit_text;
    }

    public static Bitmap getSourceBitmap(Portrait_Image_Edit_Activity activity) {
        return activity.sourceBitmap;
    }

    public static Bitmap getCurrentBitmap(Portrait_Image_Edit_Activity activity) {
        return activity.currentBitmap;
    }

    /** Makes the bitmap the current one and shows it. */
    public static void setCurrentBitmap(Portrait_Image_Edit_Activity activity, Bitmap bitmap) {
        // Keeps the field and main_image in step; both the initial setup and every filter go
        // through here.
        activity.currentBitmap = bitmap;
        activity.main_image.setImageBitmap(bitmap);
    }

    /** The icons of the overlay list: icon i stands for image i of every type. */
    public static List<Integer> getOverlayImageIds(Portrait_Image_Edit_Activity activity) {
        return AppConstants.OVERLAY_ICONS;
    }

    public static void selectOverlayType(Portrait_Image_Edit_Activity activity, String type) {
        activity.overlayType = type;
    }

    public static List<Integer> getOverlayItems(Portrait_Image_Edit_Activity activity, int type) {
        // type indexes AppConstants.OVERLAYS, so 0 gives the images of the first type.
        return AppConstants.OVERLAYS.get(type);
    }

    public static Intent getSaveShareIntent(Portrait_Image_Edit_Activity activity) {
        return activity.saveShareIntent;
    }

    public static void setSaveShareIntent(Portrait_Image_Edit_Activity activity, Intent intent) {
        activity.saveShareIntent = intent;
    }

    /** Holders of the editor's lists. */
    public static class Font_Holder extends RecyclerView.ViewHolder {
        public final View relative_back;
        public final TextView text_font_style;

        public Font_Holder(View itemView) {
            super(itemView);
            relative_back = itemView.findViewById(R.id.relative_back);
            text_font_style = itemView.findViewById(R.id.text_font_style);
        }
    }

    /**
     * Holder for the row_overlay rows, each with one image.
     */
    public static class Overlay_Holder extends RecyclerView.ViewHolder {
        public final ImageView img_thumb;

        public Overlay_Holder(View itemView) {
            super(itemView);
            img_thumb = itemView.findViewById(R.id.img_thumb);
        }
    }

    /**
     * Holder for the row_overlay_type rows of the type list.
     */
    public static class Overlay_Type_Holder extends RecyclerView.ViewHolder {
        public final TextView txt_type;

        public Overlay_Type_Holder(View itemView) {
            super(itemView);
            txt_type = itemView.findViewById(R.id.txt_type);
        }
    }

    /**
     * Holder for the row_sticker rows of the sticker list.
     */
    public static class Sticker_Holder extends RecyclerView.ViewHolder {
        public final View l1;
        public final ImageView img_thumb;

        public Sticker_Holder(View itemView) {
            super(itemView);
            l1 = itemView.findViewById(R.id.l1);
            img_thumb = itemView.findViewById(R.id.img_thumb);
        }
    }
}
