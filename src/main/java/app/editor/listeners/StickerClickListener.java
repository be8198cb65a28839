package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.editor.listeners.util.AppConstants;

/**
 * Handles sticker click events
 */
public class StickerClickListener implements View.OnClickListener {
    /**
     * position is captured at bind time and indexes activity.stickerItems.
     */
    public final StickerAdapter adapter;
    public final int position;

    public StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // permitAll lets the blocking URL fetch below run on this thread without a StrictMode
        // penalty. The policy stays in force for the thread afterwards.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        AppConstants.selectedSticker = position;
        // An empty assetPath means the sticker is remote and must be fetched from url.
        if (!adapter.activity.stickerItems.get(AppConstants.selectedSticker).assetPath.equals("")) {
            adapter.activity.addSticker(AppConstants.getAssetPath(adapter.activity.stickerItems.get(position).assetPath));
        } else {
            URL newurl = null;
            Bitmap mIcon_val = null;
            try {
                newurl = new URL(adapter.activity.stickerItems.get(position).url);
                // A failed fetch is logged, and no sticker is added.
                mIcon_val = BitmapFactory.decodeStream((InputStream) newurl.getContent());
                adapter.activity.addSticker(mIcon_val);
            } catch (IOException e) {
                Log.e("LLLL_ERROR", e.getMessage());
            }
        }
    }
}
