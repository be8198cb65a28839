/*
 * Robolectric tests that walk the face flow through the real activities. Each one goes from the
 * launcher to a portrait frame's face screen, picks a generated photo, crops it along a traced
 * outline, may erase part of it, and returns to the face screen or goes on to the editor. Pixel
 * checks on AppConstants.leftFace, rightFace and composedBitmap show where the faces end up, while
 * the Flow helpers drive the navigation and touches.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ixrebex.couple.tshirts.photoeditor.Fragments.Landscape_Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.editor.listeners.util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class FacesTest {
    @Before
    public void setUp() {
        // The faces and the fragment flag are static, so each test resets them instead of
        // inheriting another test's values.
        Landscape_Fragment.hasLoaded = false;
        AppConstants.leftFace = null;
        AppConstants.rightFace = null;
    }

    /** From the launcher to the faces of the first portrait frame. */
    private static Select_Face_Activity faces() {
        // Clicks the first item of the Portrait page of the frames screen.
        Flow.click(Flow.page(Flow.frames(), "Portrait"), 0);
        return Flow.next(Select_Face_Activity.class);
    }

    /** Picks a 200×200 red photo for one side, which opens the crop screen. */
    private static Free_Crop_Activity pick(Select_Face_Activity faces, ImageView button) throws IOException {
        button.performClick();
        Intent pick = shadowOf((Application) Flow.context()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The photo is written as a PNG to the cache dir, so the crop screen can load it through a
        // file URI.
        File file = new File(Flow.context().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the picker result back as if the user had chosen the file, which makes the face
        // screen open the crop screen.
        shadowOf(faces).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return Flow.next(Free_Crop_Activity.class);
    }

    /** Traces through points given in the photo's pixels. */
    private static void trace(Free_Crop_Activity crop, float... photoPoints) {
        ImageView image = crop.findViewById(R.id.img_crop);
        // mapPoints works in place, so a copy keeps the caller's array intact while photo pixels
        // are turned into view coordinates through the image matrix.
        float[] p = photoPoints.clone();
        image.getImageMatrix().mapPoints(p);
        Flow.touch(image, MotionEvent.ACTION_DOWN, p[0], p[1]);
        for (int i = 2; i < p.length; i += 2) {
            Flow.touch(image, MotionEvent.ACTION_MOVE, p[i], p[i + 1]);
        }
        Flow.touch(image, MotionEvent.ACTION_UP, p[0], p[1]);
    }

    @Test
    public void nextComposesFrameAndFacesForTheEditorAndBackGoesToFrames() {
        // A 20×20 blue face for the left side, set before the screen opens so that onCreate shows
        // it.
        Bitmap face = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.BLUE);
        AppConstants.leftFace = face;
        Select_Face_Activity faces = faces();
        // Waits for the frame image to load, so the composition includes it.
        Flow.idleUntil(() -> faces.img_main_frame.getDrawable() != null);
        faces.btn_next.performClick();
        Flow.idle();
        Flow.next(Portrait_Image_Edit_Activity.class);
        Bitmap composed = AppConstants.composedBitmap;
        assertEquals(faces.relative_main.getWidth(), composed.getWidth());
        assertEquals(0xFF90CAF9, composed.getPixel(composed.getWidth() / 2, composed.getHeight() / 2));
        int[] left = new int[2];
        int[] main = new int[2];
        faces.img_left_face.getLocationInWindow(left);
        faces.relative_main.getLocationInWindow(main);
        // Both locations are in window coordinates, so their difference plus half the face view's
        // size gives the face centre inside relative_main, and thus inside the composed bitmap.
        int x = left[0] - main[0] + faces.img_left_face.getWidth() / 2;
        int y = left[1] - main[1] + faces.img_left_face.getHeight() / 2;
        assertEquals(Color.BLUE, composed.getPixel(x, y));

        // Back must finish the face screen and open the frames screen.
        faces.ic_back.performClick();
        Flow.idle();
        assertTrue(faces.isFinishing());
        Flow.next(Frames_Activity.class);
    }

    @Test
    public void cropCutsThePhotoToThePathForThePickedSide() throws IOException {
        Select_Face_Activity faces = faces();
        Free_Crop_Activity crop = pick(faces, faces.btn_right_face);
        // Triangle (50,50), (150,50), (50,150): its bounds are 100×100, so the face is 100 wide
        // and 100 high, within 1.
        trace(crop, 50, 50, 150, 50, 50, 150);
        crop.findViewById(R.id.btn_done).performClick();
        Flow.idle();
        assertTrue(crop.isFinishing());
        Select_Face_Activity back = Flow.next(Select_Face_Activity.class);
        Bitmap face = AppConstants.rightFace;
        assertEquals(100, face.getWidth(), 1);
        assertEquals(100, face.getHeight(), 1);
        // Face (10,10) is photo (60,60), inside the triangle, so it is red; face (90,90) is photo
        // (140,140), where x+y = 280 lies past the edge x+y = 200, so it is transparent.
        assertEquals(Color.RED, face.getPixel(10, 10));
        assertEquals(Color.TRANSPARENT, face.getPixel(90, 90));
        assertNull(AppConstants.leftFace);
        assertSame(face, ((BitmapDrawable) back.img_right_face.getDrawable()).getBitmap());
    }

    /** Erases from the crop screen, with the offset at 30 and the circle space at 10 (radius 20). */
    private static Erase_Activity eraseAtCentre(Free_Crop_Activity crop) {
        // Tracing the photo's four corners keeps the whole 200×200 photo before erasing.
        trace(crop, 0, 0, 199, 0, 199, 199, 0, 199);
        crop.findViewById(R.id.btn_erase).performClick();
        Flow.idle();
        Erase_Activity erase = Flow.next(Erase_Activity.class);
        ((SeekBar) erase.findViewById(R.id.seek_offset)).setProgress(30);
        ((SeekBar) erase.findViewById(R.id.seek_circle_space)).setProgress(5);
        // Touching 30 below the centre with an offset of 30 erases at the centre, above the
        // finger.
        float x = erase.viewWidth / 2f;
        float y = erase.viewHeight / 2f;
        Flow.touch(erase.eraseView, MotionEvent.ACTION_DOWN, x, y + 30);
        Flow.touch(erase.eraseView, MotionEvent.ACTION_UP, x, y + 30);
        return erase;
    }

    @Test
    public void eraseClearsACircleAboveTheFingerAndSavesTheFace() throws IOException {
        Select_Face_Activity faces = faces();
        Erase_Activity erase = eraseAtCentre(pick(faces, faces.btn_left_face));
        Bitmap face = erase.eraseView.getBitmap();
        int cx = face.getWidth() / 2;
        int cy = face.getHeight() / 2;
        // Within the radius of 20, the centre and the point 16 to its right are cleared; 24 to the
        // right stays opaque, and so does the touch point 30 below, which the offset leaves
        // untouched.
        assertEquals(0, Color.alpha(face.getPixel(cx, cy)));
        assertEquals(0, Color.alpha(face.getPixel(cx + 16, cy)));
        assertEquals(255, Color.alpha(face.getPixel(cx + 24, cy)));
        assertEquals(255, Color.alpha(face.getPixel(cx, cy + 30)));

        erase.findViewById(R.id.btn_crop).performClick();
        Flow.idle();
        assertTrue(erase.isFinishing());
        Free_Crop_Activity crop = Flow.next(Free_Crop_Activity.class);
        // Going back to crop restores the full 200-wide original photo, not the erased face.
        assertEquals(200, ((ImageView) crop.findViewById(R.id.img_crop)).getDrawable().getIntrinsicWidth());
        erase = eraseAtCentre(crop);
        erase.findViewById(R.id.btn_done).performClick();
        Flow.idle();
        assertTrue(erase.isFinishing());
        Flow.next(Select_Face_Activity.class);
        // After a second erase and done, leftFace keeps the cleared centre and the untouched point
        // below it.
        assertEquals(0, Color.alpha(AppConstants.leftFace.getPixel(cx, cy)));
        assertEquals(255, Color.alpha(AppConstants.leftFace.getPixel(cx, cy + 30)));
    }
}
