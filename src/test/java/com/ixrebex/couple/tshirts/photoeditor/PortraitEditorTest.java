/*
 * Tests the portrait editor by itself. Before each test, a 40 × 40 bitmap of one colour goes into
 * AppConstants.composedBitmap, and Portrait_Image_Edit_Activity is built and idled once. The tests
 * cover filter thumbnails and the three adjustment sliders, fonts and text colour, overlays, and
 * adding, moving, selecting and deleting stickers. They also cover a sticker fetched from a local
 * HTTP server, saving, going back to the faces screen, and the save-and-share screen, including
 * the paths taken when ads fail. The stickers, and the one currently selected, are read from
 * static fields of the activity class.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import app.editor.listeners.SaveShareTask;
import app.editor.listeners.SaveShareTaskCallback;
import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.sticker.StickerItem;
import app.editor.listeners.util.sticker.StickerView;

@RunWith(RobolectricTestRunner.class)
public class PortraitEditorTest {
    private Portrait_Image_Edit_Activity editor;

    @Before
    public void setUp() {
        AppConstants.orientation = "Portrait";
        // A single colour makes every pixel equal, so one sampled pixel stands for the whole
        // filtered picture.
        AppConstants.composedBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        AppConstants.composedBitmap.eraseColor(Color.rgb(100, 150, 200));
        editor = Robolectric.buildActivity(Portrait_Image_Edit_Activity.class).setup().get();
        Flow.idle();
    }

    private int shownPixel() {
        // Samples (20, 20), the centre of the 40 × 40 source.
        return ((BitmapDrawable) editor.main_image.getDrawable()).getBitmap().getPixel(20, 20);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * SeekBar.setProgress calls the bar's change listener, so the editor reacts as it would to a
     * drag.
     */
    private void progress(int seekBar, int progress) {
        ((SeekBar) editor.findViewById(seekBar)).setProgress(progress);
    }

    @Test
    public void thumbnailFiltersThePictureAndDoneCombinesTheThreeSliders() {
        assertEquals(View.VISIBLE, editor.relative_filter_container.getVisibility());
        assertEquals(4, editor.recyler_filter.getAdapter().getItemCount());
        Flow.click(editor.recyler_filter, 2);
        // 141 equals the standard luma of the source colour: 0.299·100 + 0.587·150 + 0.114·200 =
        // 140.75, rounded up.
        assertEquals(Color.rgb(141, 141, 141), shownPixel());
        // The tapped row gets a background as its highlight, while the other rows have none.
        assertNotNull(row(editor.recyler_filter, 2).getBackground());
        assertNull(row(editor.recyler_filter, 0).getBackground());

        progress(R.id.seek_brightness, 120);
        // Progress 120 lifts each channel of the grey by 20, from 141 to 161, which puts
        // brightness zero at progress 100.
        assertEquals(Color.rgb(161, 161, 161), shownPixel());
        progress(R.id.seek_contrast, 200);
        progress(R.id.seek_saturation, 0);
        // Done works from the source, not from the thumbnail's grey. Adding 20 gives (120, 170,
        // 220). Contrast 2 as (c − 128)·2 + 128 gives (112, 212, 312), and 312 is clamped to 255.
        // Saturation 0 then gives 0.299·112 + 0.587·212 + 0.114·255 = 187.
        editor.findViewById(R.id.btn_adjust_done).performClick();
        Flow.idle();
        // brightness +20, contrast 2 and saturation 0 on the source: (112, 212, 255) turned grey.
        assertEquals(Color.rgb(187, 187, 187), shownPixel());
        // The thumbnail choice is reset to -1 and its highlight is cleared once the slider result
        // is applied.
        assertEquals(-1, AppConstants.selectedFilter);
        assertNull(row(editor.recyler_filter, 2).getBackground());
    }

    @Test
    public void textTakesTheTappedFontAndColourAndBecomesASticker() {
        // Text typed into the view from getTextView is copied into Text_txt straight away.
        Portrait_Image_Edit_Activity.getTextView(editor).setText("Hi");
        assertEquals("Hi", editor.Text_txt.getText().toString());
        assertEquals(3, editor.recycler_font_list.getAdapter().getItemCount());
        Flow.click(editor.recycler_font_list, 1);
        assertEquals(1, AppConstants.selectedFont);
        assertNotNull(editor.Text_txt.getTypeface());
        // Font rows mark the chosen font with colorPrimaryDark and leave the others white, unlike
        // filter and overlay rows, which use a background or none.
        int primaryDark = editor.getResources().getColor(R.color.colorPrimaryDark);
        assertEquals(primaryDark, ((ColorDrawable) row(editor.recycler_font_list, 1).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) row(editor.recycler_font_list, 0).getBackground()).getColor());

        editor.findViewById(R.id.btn_text_color).performClick();
        Flow.idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // In the stub picker, item 2 is red.
        shadowOf(picker).clickOnItem(2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle();
        assertEquals(Color.RED, editor.Text_txt.getCurrentTextColor());
        assertEquals(Color.RED, Portrait_Image_Edit_Activity.getTextView(editor).getCurrentTextColor());

        // Done turns the text into a child of stickerLayout and makes it the current sticker, with
        // no idling needed.
        editor.findViewById(R.id.btn_text_done).performClick();
        assertEquals(1, editor.stickerLayout.getChildCount());
        assertSame(editor.stickerLayout.getChildAt(0), Portrait_Image_Edit_Activity.currentSticker);
    }

    @Test
    public void overlayShowsTheChosenImageOfTheCurrentType() {
        // The overlay image stays hidden until an overlay is chosen.
        assertEquals(View.GONE, editor.img_overlay.getVisibility());
        Flow.click(editor.recyler_overlay, 1);
        assertEquals(View.VISIBLE, editor.img_overlay.getVisibility());
        // Overlay 1 of the first type is the red square, and type 1 later turns it blue while
        // keeping the shape.
        assertEquals(R.drawable.overlay_red_square, shadowOf(editor.img_overlay.getDrawable()).getCreatedFromResId());
        assertNotNull(row(editor.recyler_overlay, 1).getBackground());
        assertNull(row(editor.recyler_overlay, 0).getBackground());

        Flow.click(editor.recyler_overlay_type, 1);
        assertEquals(R.drawable.overlay_blue_square, shadowOf(editor.img_overlay.getDrawable()).getCreatedFromResId());
    }

    /**
     * Taps sticker row position and waits until stickerViews holds count stickers. count is the
     * expected total after this add, and the newest sticker is last in the list.
     */
    private StickerView addSticker(int position, int count) {
        Flow.click(editor.recycler_sticker, position);
        Flow.idleUntil(() -> Portrait_Image_Edit_Activity.stickerViews.size() == count);
        return (StickerView) Portrait_Image_Edit_Activity.stickerViews.get(count - 1);
    }

    @Test
    public void stickersAreAddedMovedSelectedBroughtToFrontAndDeleted() {
        assertEquals(2, editor.recycler_sticker.getAdapter().getItemCount());
        StickerView first = addSticker(0, 1);
        float x = editor.stickerLayout.getWidth() / 2f;
        float y = editor.stickerLayout.getHeight() / 2f;
        // A down at the centre followed by a move 100 px right drags the first sticker along.
        Flow.touch(first, MotionEvent.ACTION_DOWN, x, y);
        Flow.touch(first, MotionEvent.ACTION_MOVE, x + 100, y);
        StickerView second = addSticker(1, 2);
        // A newly added sticker becomes the current one.
        assertSame(second, Portrait_Image_Edit_Activity.currentSticker);

        // The 96 px sticker now stands 100 px right of the centre.
        Flow.touch(first, MotionEvent.ACTION_DOWN, x + 100, y);
        // Touching the first sticker selects it and brings it to the front: it moves to the end of
        // stickerViews and becomes the top child of stickerLayout.
        assertSame(first, Portrait_Image_Edit_Activity.currentSticker);
        assertSame(first, Portrait_Image_Edit_Activity.stickerViews.get(1));
        assertSame(first, editor.stickerLayout.getChildAt(1));

        // (x + 140, y − 40) lies just inside the top-right corner of the 96 px sticker centred at
        // x + 100, since its half side is 48. A touch there on the selected sticker deletes it.
        Flow.touch(first, MotionEvent.ACTION_DOWN, x + 100 + 40, y - 40);
        assertEquals(1, Portrait_Image_Edit_Activity.stickerViews.size());
        assertEquals(1, editor.stickerLayout.getChildCount());
        // The remaining sticker moves down to child 0.
        assertSame(second, editor.stickerLayout.getChildAt(0));
    }

    @Test
    public void stickerWithAUrlIsFetchedFromIt() throws Exception {
        // A 30 × 30 PNG encoded once, whose bytes the handler sends back unchanged.
        Bitmap png = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        // Port 0 lets the system pick a free port, and getAddress().getPort() reads back the
        // chosen one.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/sticker.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            // Giving the exact length sends the response with a fixed length rather than chunked.
            exchange.sendResponseHeaders(200, bytes.size());
            try (OutputStream out = exchange.getResponseBody()) {
                bytes.writeTo(out);
            }
        });
        server.start();
        try {
            // The new item has an empty first field and the server URL as its second. It becomes
            // row 2, after the two listed stickers.
            editor.stickerItems.add(new StickerItem("", "http://127.0.0.1:" + server.getAddress().getPort() + "/sticker.png"));
            // The idle after notifyDataSetChanged lays out the new row so that it has a view
            // holder to click.
            editor.recycler_sticker.getAdapter().notifyDataSetChanged();
            Flow.idle();
            editor.recycler_sticker.findViewHolderForAdapterPosition(2).itemView.performClick();
            // The fetch runs off the UI thread, so the click returns before the sticker is added.
            assertEquals(0, Portrait_Image_Edit_Activity.stickerViews.size());
            Flow.idleUntil(() -> Portrait_Image_Edit_Activity.stickerViews.size() == 1);
        } finally {
            // stop(0) closes the server at once, also when the wait above failed.
            server.stop(0);
        }
    }

    @Test
    public void saveWritesThePictureAndOpensSaveShareWithItsPath() {
        addSticker(0, 1);
        editor.findViewById(R.id.btn_save).performClick();
        Flow.idle();
        Intent saved = shadowOf((Application) Flow.context()).getNextStartedActivity();
        assertEquals(SaveShare_Activity.class.getName(), saved.getComponent().getClassName());
        Bitmap picture = BitmapFactory.decodeFile(saved.getStringExtra("path"));
        // The written picture has the same size as relative_image.
        assertEquals(editor.relative_image.getWidth(), picture.getWidth());
        assertEquals(editor.relative_image.getHeight(), picture.getHeight());
        // The stub ad reports a load, so the editor flag is set and the editor finishes.
        assertTrue(AppConstants.isEditorAdLoaded);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void changeFacesGoesBackToTheFaces() {
        // Flow.next builds Select_Face_Activity, which is given a frame here, as in the landscape
        // walk.
        AppConstants.frame = new app.editor.util.model.FrameItem("frames/portrait/frame_1.png", "Portrait");
        editor.findViewById(R.id.btn_change_faces).performClick();
        Flow.idle();
        Flow.next(Select_Face_Activity.class);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void failedAdsStillReachTheNextScreens() {
        File dir = editor.getCacheDir();
        // The stub ad never fails, so the failure callback is called directly. Even so,
        // SaveShare_Activity starts with dir/a.jpg as its path, and isEditorAdLoaded stays false.
        new SaveShareTask(editor, null, dir, "a.jpg").onAdFailedToLoad(3);
        Intent saved = shadowOf((Application) Flow.context()).getNextStartedActivity();
        assertEquals(dir.getAbsolutePath() + "/a.jpg", saved.getStringExtra("path"));
        assertFalse(AppConstants.isEditorAdLoaded);

        SaveShare_Activity share = Robolectric.buildActivity(SaveShare_Activity.class, saved).setup().get();
        // The share screen's callback behaves the same way: a failed ad still leads to
        // Frames_Activity, and isAdLoaded stays false.
        new SaveShareTaskCallback(share, null).onAdFailedToLoad(3);
        Intent home = shadowOf((Application) Flow.context()).getNextStartedActivity();
        assertEquals(Frames_Activity.class.getName(), home.getComponent().getClassName());
        assertFalse(AppConstants.isAdLoaded);
    }

    @Test
    public void saveShareSharesThePictureAndHomeGoesToTheFrames() throws Exception {
        // savePicture is called directly, giving a file without pressing save or leaving the
        // editor.
        File file = AppConstants.savePicture(editor.relative_image, Portrait_Image_Edit_Activity.stickerViews);
        SaveShare_Activity share = Robolectric.buildActivity(SaveShare_Activity.class, new Intent().putExtra("path", file.getPath())).setup().get();
        assertNotNull(((BitmapDrawable) ((ImageView) share.findViewById(R.id.img_saved)).getDrawable()).getBitmap());
        share.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf((Application) Flow.context()).getNextStartedActivity();
        // Share starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is shared as a content URI from the app's file provider, and its path ends
        // with the saved file's name.
        assertEquals("com.ixrebex.couple.tshirts.photoeditor.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(file.getName()));

        share.findViewById(R.id.btn_home).performClick();
        Flow.idle();
        Intent home = shadowOf((Application) Flow.context()).getNextStartedActivity();
        assertEquals(Frames_Activity.class.getName(), home.getComponent().getClassName());
        // Home returns to the frames screen with FLAG_ACTIVITY_CLEAR_TOP set, marks the ad as
        // loaded and finishes the share screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(AppConstants.isAdLoaded);
        assertTrue(share.isFinishing());
    }
}
