/*
 * Shows a mutable copy of the photo on which a red trace is drawn, so the photo itself stays clean
 * for cropping. Touches are mapped through the inverse image matrix into photo pixels, so path and
 * trace match the photo whatever the view's scaling. Both buttons close and clip the path and save
 * the face, and start the ad request only when that succeeds.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

import app.editor.listeners.FreeCropToEraseCallback;
import app.editor.listeners.FreeCropToFaceCallback;
import app.editor.listeners.util.AppConstants;

/**
 * Shows the picked photo; a finger traces a path around the face, and the buttons cut the photo to
 * that path (transparent outside) and save it as the face.
 */
public class Free_Crop_Activity extends Activity {
    /** The picked photo, kept for a return from the erase screen, which brings no photo. */
    static Bitmap photo;

    private final Path path = new Path();
    private final Paint tracePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Canvas traceCanvas;
    private ImageView img_crop;
    private float lastX;
    private float lastY;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);
        interstitialAd = new InterstitialAd(this);
        if (getIntent().getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
                photo = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.e("Free_Crop_Activity", "cannot read the photo", e);
            }
        }
        Bitmap shown = photo.copy(Bitmap.Config.ARGB_8888, true);
        traceCanvas = new Canvas(shown);
        tracePaint.setColor(Color.RED);
        // One percent of the photo's width, at least 2 px: a 1200 px wide photo gets a 12 px
        // stroke.
        tracePaint.setStrokeWidth(Math.max(2, photo.getWidth() / 100f));
        img_crop = findViewById(R.id.img_crop);
        img_crop.setImageBitmap(shown);
        img_crop.setOnTouchListener((v, event) -> trace(event));
        findViewById(R.id.btn_erase).setOnClickListener(v -> {
            if (saveCrop()) {
                AppConstants.loadAd(interstitialAd, new FreeCropToEraseCallback(this, ProgressDialog.show(this, "", getString(R.string.loading))));
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            if (saveCrop()) {
                AppConstants.loadAd(interstitialAd, new FreeCropToFaceCallback(this, ProgressDialog.show(this, "", getString(R.string.loading))));
            }
        });
    }

    /** Adds the touched point, in the photo's pixels, to the path and draws the trace. */
    private boolean trace(MotionEvent event) {
        float[] point = {event.getX(), event.getY()};
        Matrix toPhoto = new Matrix();
        // The image matrix maps photo pixels to view pixels, so its inverse maps the touch back;
        // at a scale of 0.5, view point (100, 50) becomes photo point (200, 100).
        img_crop.getImageMatrix().invert(toPhoto);
        toPhoto.mapPoints(point);
        // A down starts a new subpath and every other action extends it, so separate strokes add
        // separate pieces to one path.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            path.moveTo(point[0], point[1]);
        } else {
            path.lineTo(point[0], point[1]);
            traceCanvas.drawLine(lastX, lastY, point[0], point[1], tracePaint);
            img_crop.invalidate();
        }
        lastX = point[0];
        lastY = point[1];
        return true;
    }

    /** Saves the photo cut to the traced path, and to the path's bounds, as the face. */
    private boolean saveCrop() {
        // close joins the last point to the first so the clip is a closed shape.
        path.close();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // intersect tests for overlap and shrinks bounds to the photo, so a path partly off the
        // photo keeps only its on-photo part; no overlap or a side under 1 px shows a hint
        // instead.
        if (!bounds.intersect(0, 0, photo.getWidth(), photo.getHeight()) || bounds.width() < 1 || bounds.height() < 1) {
            Toast.makeText(this, R.string.trace_face, Toast.LENGTH_SHORT).show();
            return false;
        }
        Bitmap face = Bitmap.createBitmap(Math.round(bounds.width()), Math.round(bounds.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(face);
        // The translation puts the bounds' top left at the face's origin: with bounds starting at
        // (40, 60), photo pixel (40, 60) lands at (0, 0).
        canvas.translate(-bounds.left, -bounds.top);
        // The new bitmap starts transparent, so everything outside the path stays transparent.
        canvas.clipPath(path);
        canvas.drawBitmap(photo, 0, 0, null);
        AppConstants.saveFace(this, face);
        return true;
    }

    public static InterstitialAd getInterstitialAd(Free_Crop_Activity activity) {
        return activity.interstitialAd;
    }
}
