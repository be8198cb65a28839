/*
 * Builds the landscape editor around the composed picture: an overlay view over the main image, a
 * layer of text stickers, a strip of filter thumbnails and a text box with a colour picker. Saving
 * renders the image layout to a file, has the media scanner index it and moves on to the share
 * screen with the file's path.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.ixrebex.couple.tshirts.photoeditor.All_Adapters.Thumbnail_Adapter;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.editor.listeners.LandscapeDialogNoOpListener;
import app.editor.listeners.LandscapeNoOpColorListener;
import app.editor.listeners.LandscapeTextColorListener;
import app.editor.listeners.OverlayAdapter;
import app.editor.listeners.OverlayTypeAdapter;
import app.editor.listeners.ScanCompletedListener;
import app.editor.listeners.StickerLayerListener;
import app.editor.listeners.TextPreviewWatcher;
import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.ImageAssetLoader;
import app.editor.listeners.util.adapter.RecyclerAdapter;
import app.editor.listeners.util.sticker.StickerView;

/**
 * Edits a landscape picture: overlays, filters and coloured text; then saves it.
 */
public class Landscape_Image_Edit_Activity extends Activity implements ThumbnailCallback {
    /** The stickers in stacking order, the last at the front, and the one in edit mode. */
    public static ArrayList stickerViews = new ArrayList();
    public static StickerView currentSticker;
    /** The overlay images of the current type. */
    public static List<Integer> overlayItems;

    public ImageView main_image;
    public ImageView img_overlay;
    public TextView Text_txt;
    public RecyclerView recyler_overlay;
    public RecyclerView recyler_overlay_type;
    public RecyclerView recyler_filter;
    public RelativeLayout relative_image;
    public RelativeLayout stickerLayout;

    private EditText edit_text;
    private Bitmap sourceBitmap;
    private String overlayType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landscape_edit);
        main_image = findViewById(R.id.main_image);
        img_overlay = findViewById(R.id.img_overlay);
        Text_txt = findViewById(R.id.Text_txt);
        edit_text = findViewById(R.id.edit_text);
        recyler_overlay = findViewById(R.id.recyler_overlay);
        recyler_overlay_type = findViewById(R.id.recyler_overlay_type);
        recyler_filter = findViewById(R.id.recyler_filter);
        relative_image = findViewById(R.id.relative_image);
        stickerLayout = findViewById(R.id.stickerLayout);
        // Static fields outlive the activity, so the list and current sticker are replaced here;
        // else an earlier session's stickers would be kept and saved.
        stickerViews = new ArrayList();
        currentSticker = null;
        // Resets the shared indices so no filter or overlay is highlighted and the first overlay
        // type is current.
        AppConstants.selectedFilter = -1;
        AppConstants.selectedOverlayIndex = -1;
        AppConstants.selectedOverlayType = 0;
        // sourceBitmap keeps the unfiltered picture that every filter below starts from.
        sourceBitmap = AppConstants.composedBitmap;
        main_image.setImageBitmap(sourceBitmap);

        // Overlays
        ArrayList<String> overlayTypes = new ArrayList<>(Arrays.asList(AppConstants.OVERLAY_TYPES));
        // The type and its items are set before loadOverlay, which reads overlayItems; with index
        // -1 it only hides the overlay.
        setOverlayType(this, overlayTypes.get(0));
        overlayItems = getOverlayItems(this, 0);
        loadOverlay(AppConstants.selectedOverlayIndex);
        recyler_overlay_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Both lists share RecyclerAdapter and differ only in items, row layout and factory.
        recyler_overlay_type.setAdapter(new RecyclerAdapter(overlayTypes, R.layout.row_overlay_type, new OverlayTypeAdapter(this, overlayTypes)));
        recyler_overlay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyler_overlay.setAdapter(new RecyclerAdapter(getOverlayIcons(this), R.layout.row_overlay, new OverlayAdapter(this)));

        // Filters
        ThumbnailsManager.clearThumbs();
        for (Filter filter : ImageAssetLoader.loadAssets(this)) {
            ThumbnailItem item = new ThumbnailItem();
            // Each thumb gets the full picture and one filter, in loadAssets' order; processThumbs
            // turns them into the previews.
            item.image = sourceBitmap;
            item.filter = filter;
            ThumbnailsManager.addThumb(item);
        }
        recyler_filter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyler_filter.setAdapter(new Thumbnail_Adapter(this, ThumbnailsManager.processThumbs(this), this));

        // Text
        edit_text.addTextChangedListener(new TextPreviewWatcher(Text_txt));
        // Live selections go to a listener that does nothing, so a colour reaches the text only
        // through the positive button's listener.
        findViewById(R.id.btn_text_color).setOnClickListener(v -> ColorPickerDialogBuilder.with(this)
            .setTitle(getString(R.string.text_color))
            .setOnColorSelectedListener(new LandscapeNoOpColorListener(this))
            .setPositiveButton(getString(R.string.ok), new LandscapeTextColorListener(this))
            .setNegativeButton(getString(R.string.cancel), new LandscapeDialogNoOpListener(this))
            .build()
            .show());
        // The preview is rendered to a bitmap, so the sticker keeps the text, colour and size of
        // this moment; later typing does not change it.
        findViewById(R.id.btn_text_done).setOnClickListener(v -> addSticker(AppConstants.getBitmapFromView(Text_txt)));

        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    @Override
    public void onThumbnailClick(Filter filter) {
        // A fresh mutable copy of sourceBitmap is filtered each time, so filters never stack:
        // choosing bright and then grey shows grey only.
        main_image.setImageBitmap(filter.processFilter(sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)));
    }

    /** Shows image i of the current overlay type over the picture; nothing while none is chosen. */
    public void loadOverlay(int i) {
        // Any negative index hides the overlay; others must lie within the current type's list.
        if (i < 0) {
            img_overlay.setVisibility(View.GONE);
            return;
        }
        img_overlay.setImageResource(overlayItems.get(i));
        img_overlay.setVisibility(View.VISIBLE);
    }

    public void addSticker(Bitmap bitmap) {
        StickerView stickerView = new StickerView(this, bitmap);
        stickerView.setCallback(new StickerLayerListener(this, stickerView));
        // addTo takes edit mode from the old current sticker and returns the new one, which
        // becomes current.
        currentSticker = stickerView.addTo(stickerLayout, stickerViews, currentSticker);
    }

    private void save() {
        File file;
        try {
            file = AppConstants.savePicture(relative_image, stickerViews);
        } catch (IOException e) {
            // Failure is only logged and save returns, leaving the user on this screen.
            Log.e("Landscape_Image_Edit", "cannot save the picture", e);
            return;
        }
        // The scan runs in the background while the share screen starts at once with the path.
        MediaScannerConnection.scanFile(this, new String[] {file.getPath()}, null, new ScanCompletedListener(this));
        startActivity(new Intent(this, SaveShare_Activity.class).putExtra("path", file.getPath()));
        // finish drops the editor so back from the share screen does not return here.
        finish();
    }

    public static Activity getContext(Landscape_Image_Edit_Activity activity) {
        return activity;
    }

    public static EditText getTextTarget(Landscape_Image_Edit_Activity activity) {
        return activity.edit_text;
    }

    /** The icons of the overlay list: icon i stands for image i of every type. */
    public static List<Integer> getOverlayIcons(Landscape_Image_Edit_Activity activity) {
        return AppConstants.OVERLAY_ICONS;
    }

    public static void setOverlayType(Landscape_Image_Edit_Activity activity, String type) {
        activity.overlayType = type;
    }

    public static List<Integer> getOverlayItems(Landscape_Image_Edit_Activity activity, int type) {
        // type indexes OVERLAYS: 0 gives the red images and 1 the blue ones.
        return AppConstants.OVERLAYS.get(type);
    }

    /** The overlay lists' holders, as in the portrait editor. */
    public static class Overlay_Holder extends Portrait_Image_Edit_Activity.Overlay_Holder {
        public Overlay_Holder(View itemView) {
            super(itemView);
        }
    }

    public static class Overlay_Type_Holder extends Portrait_Image_Edit_Activity.Overlay_Type_Holder {
        public Overlay_Type_Holder(View itemView) {
            super(itemView);
        }
    }
}
