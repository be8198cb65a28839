/*
 * Adds a tapped sticker to the portrait editor. The position becomes the shared selected sticker.
 * A bundled sticker is added at once by asset path; a remote one is downloaded and decoded on a
 * background thread and then added on the UI thread.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
    public final StickerAdapter adapter;
    public final int position;

    public StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // It is set first, so the lookup below uses `position` and both reads return the same
        // item.
        AppConstants.selectedSticker = position;
        if (!adapter.activity.stickerItems.get(AppConstants.selectedSticker).assetPath.equals("")) {
            adapter.activity.addSticker(AppConstants.getAssetPath(adapter.activity.stickerItems.get(position).assetPath));
        } else {
            // The fetch blocks, so it runs on its own thread; the sticker is added on the UI thread.
            new Thread(() -> {
                try {
                    // A malformed URL throws `MalformedURLException`, an `IOException`, so it ends
                    // up in the same log call and no sticker is added.
                    URL url = new URL(adapter.activity.stickerItems.get(position).url);
                    Bitmap sticker;
                    // Try-with-resources closes the connection's stream after decoding, whether or
                    // not decoding succeeds.
                    try (InputStream in = (InputStream) url.getContent()) {
                        sticker = BitmapFactory.decodeStream(in);
                    }
                    // `addSticker` changes views, so it is posted to the UI thread instead of
                    // being called from the download thread.
                    adapter.activity.runOnUiThread(() -> adapter.activity.addSticker(sticker));
                } catch (IOException e) {
                    Log.e("LLLL_ERROR", e.getMessage());
                }
            }).start();
        }
    }
}
