/*
 * Holds static fields through which the screens hand one session's choices and pictures to each
 * other, plus helpers for ads, view rendering, files and asset addresses. The fields outlive any
 * one screen, so a screen that needs fresh values resets them itself, as the landscape editor
 * does. Every face save goes through getFaceFile, so each one overwrites the last at one fixed
 * path.
 */
package app.editor.listeners.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixrebex.couple.tshirts.photoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.editor.listeners.util.sticker.StickerView;
import app.editor.util.model.FrameItem;

/**
 * State shared by the screens of one editing session, and small helpers they share.
 */
public class AppConstants {
    /** The item highlighted in each list; -1 highlights none. */
    public static int selectedFont = -1;
    public static int selectedOverlay = -1;
    /**
     * Index into the current type's list in OVERLAYS; the landscape editor hides the overlay while
     * it is negative.
     */
    public static int selectedOverlayIndex = -1;
    /**
     * Index into OVERLAY_TYPES and OVERLAYS; unlike the other selections it starts at 0, the first
     * type.
     */
    public static int selectedOverlayType = 0;
    public static int selectedSticker = -1;
    public static int selectedFilter = -1;
    public static boolean isAdLoaded;
    /** Whether the editor's last interstitial ad loaded. */
    public static boolean isEditorAdLoaded;
    /** Height of the face shown in the erase screen. */
    public static int HEIGHT;
    /** R.string.portrait or R.string.landscape, after the page of the chosen frame. */
    public static String orientation = "";
    public static FrameItem frame;
    /** The side whose photo is being picked: true for the left face. */
    public static boolean isLeftFace;
    public static Bitmap leftFace;
    public static Bitmap rightFace;
    /** Frame and faces drawn together, the picture that the editors start from. */
    public static Bitmap composedBitmap;

    /** Overlay images by type, and the icons that stand for image i of every type. */
    public static final String[] OVERLAY_TYPES = {"Red", "Blue"};
    /**
     * OVERLAYS.get(t).get(i) is image i of type t, so each inner list must follow OVERLAY_ICONS in
     * length and order and the outer list must follow OVERLAY_TYPES; type 1, icon 0 gives
     * overlay_blue_circle.
     */
    public static final List<List<Integer>> OVERLAYS = Arrays.asList(
        Arrays.asList(R.drawable.overlay_red_circle, R.drawable.overlay_red_square),
        Arrays.asList(R.drawable.overlay_blue_circle, R.drawable.overlay_blue_square));
    public static final List<Integer> OVERLAY_ICONS = Arrays.asList(R.drawable.overlay_icon_circle, R.drawable.overlay_icon_square);

    /** An asset's address, e.g. "stickers/a.png" gives "file:///android_asset/stickers/a.png". */
    public static String getAssetPath(String path) {
        return "file:///android_asset/" + path;
    }

    /** Asks for an interstitial ad; the listener goes on when it is closed or fails to load. */
    public static void loadAd(InterstitialAd interstitialAd, AdListener listener) {
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Draws a view as it is on screen; a view not laid out yet is measured at its natural size. */
    public static Bitmap getBitmapFromView(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max keeps both sizes at least 1, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // view.draw paints the view's background and children into the bitmap at the view's own
        // coordinates.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The face being made: profile.png in the app's private "imageDir". */
    public static File getFaceFile(Context context) {
        return new File(context.getDir("imageDir", Context.MODE_PRIVATE), "profile.png");
    }

    public static void saveFace(Context context, Bitmap face) {
        // try-with-resources closes the stream even when compress throws; PNG is lossless and
        // keeps the transparent pixels around the face.
        try (FileOutputStream out = new FileOutputStream(getFaceFile(context))) {
            face.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write is only logged; the method never throws.
            Log.e("AppConstants", "cannot save the face", e);
        }
    }

    /**
     * Takes the stickers out of edit mode and writes the picture as a JPEG into the app's pictures
     * directory.
     */
    public static File savePicture(View picture, List<?> stickerViews) throws IOException {
        // Edit mode is cleared first so borders and delete corners stay out of the saved picture,
        // since the view is drawn right below.
        for (Object stickerView : stickerViews) {
            ((StickerView) stickerView).setInEdit(false);
        }
        File dir = picture.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The millisecond time gives each save its own name unless two saves share a millisecond.
        File file = new File(dir, "Image-" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The stream is closed before the file is returned; any IOException from opening or
            // writing reaches the caller.
            getBitmapFromView(picture).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
