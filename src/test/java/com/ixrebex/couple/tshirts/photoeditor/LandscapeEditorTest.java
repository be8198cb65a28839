/*
 * Walks one landscape frame from the faces screen to saving. The test sets the static orientation
 * and frame in AppConstants, opens Select_Face_Activity and follows its next button into
 * Landscape_Image_Edit_Activity. There it checks that overlay and overlay-type rows swap the
 * overlay drawable, that a filter changes the shown picture, and that the colour picker tints both
 * text views. It also checks that text stickers can be selected and deleted by touch, and that
 * save starts SaveShare_Activity with a non-empty file.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.editor.listeners.util.AppConstants;
import app.editor.util.model.FrameItem;

@RunWith(RobolectricTestRunner.class)
public class LandscapeEditorTest {
    @Test
    public void landscapeFrameLeadsToAnEditorWithOverlaysFiltersTextAndSave() {
        // The faces screen is built with no intent, so the frame and orientation it needs come
        // from these shared statics.
        AppConstants.orientation = "Landscape";
        AppConstants.frame = new FrameItem("frames/landscape/frame_1.png", "Landscape");
        Select_Face_Activity faces = Robolectric.buildActivity(Select_Face_Activity.class).setup().get();
        // The frame picture arrives asynchronously, so the test waits for the image view to get a
        // drawable before pressing next.
        Flow.idleUntil(() -> faces.img_main_frame.getDrawable() != null);
        faces.btn_next.performClick();
        Flow.idle();
        Landscape_Image_Edit_Activity editor = Flow.next(Landscape_Image_Edit_Activity.class);

        Flow.click(editor.recyler_overlay, 0);
        assertEquals(R.drawable.overlay_red_circle, shadowOf(editor.img_overlay.getDrawable()).getCreatedFromResId());
        Flow.click(editor.recyler_overlay_type, 1);
        // Type 1 turns the chosen overlay from red to blue, so the shown drawable depends on both
        // the overlay row and the type row.
        assertEquals(R.drawable.overlay_blue_circle, shadowOf(editor.img_overlay.getDrawable()).getCreatedFromResId());

        ViewGroup.LayoutParams thumb = editor.recyler_filter.findViewHolderForAdapterPosition(0).itemView.getLayoutParams();
        // Landscape thumbnails are laid out wider than tall.
        assertTrue(thumb.width > thumb.height);
        Flow.click(editor.recyler_filter, 1);
        Bitmap shown = ((BitmapDrawable) editor.main_image.getDrawable()).getBitmap();
        // The frame's colour (255, 204, 128) with the bright filter's +40.
        assertEquals(Color.rgb(255, 244, 168), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        Landscape_Image_Edit_Activity.getTextTarget(editor).setText("Hi");
        editor.findViewById(R.id.btn_text_color).performClick();
        Flow.idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // In the stub picker, item 4 is blue, and the positive button confirms it.
        shadowOf(picker).clickOnItem(4);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle();
        assertEquals(Color.BLUE, editor.Text_txt.getCurrentTextColor());
        assertEquals(Color.BLUE, Landscape_Image_Edit_Activity.getTextTarget(editor).getCurrentTextColor());
        // Done is pressed twice and two stickers are expected, so each press adds a sticker made
        // from the current text.
        editor.findViewById(R.id.btn_text_done).performClick();
        editor.findViewById(R.id.btn_text_done).performClick();
        Flow.idle();
        assertEquals(2, Landscape_Image_Edit_Activity.stickerViews.size());
        // The text stickers are centred: a touch selects the first and brings it to the front, and
        // its delete corner removes it.
        float right = (editor.stickerLayout.getWidth() + editor.Text_txt.getWidth()) / 2f;
        // This is the top edge of a centred text sticker, so (right − 2, top + 2) lies just inside
        // its top-right corner.
        float top = (editor.stickerLayout.getHeight() - editor.Text_txt.getHeight()) / 2f;
        Object first = Landscape_Image_Edit_Activity.stickerViews.get(0);
        Flow.touch(editor.stickerLayout.getChildAt(0), MotionEvent.ACTION_DOWN, right - 2, top + 2);
        assertEquals(first, Landscape_Image_Edit_Activity.currentSticker);
        // Bringing a sticker to the front moves it to the end of stickerViews, here index 1 of 2.
        assertEquals(first, Landscape_Image_Edit_Activity.stickerViews.get(1));
        // The same point, touched again now that the sticker is selected and on top as child 1,
        // hits its delete corner.
        Flow.touch(editor.stickerLayout.getChildAt(1), MotionEvent.ACTION_DOWN, right - 2, top + 2);
        assertEquals(1, Landscape_Image_Edit_Activity.stickerViews.size());
        assertEquals(1, editor.stickerLayout.getChildCount());

        editor.findViewById(R.id.btn_save).performClick();
        Intent saved = shadowOf((Application) Flow.context()).getNextStartedActivity();
        assertEquals(SaveShare_Activity.class.getName(), saved.getComponent().getClassName());
        // No idling follows the click, so the picture was already written when the intent was
        // recorded.
        assertTrue(new File(saved.getStringExtra("path")).length() > 0);
    }
}
