/*
 * Tests the first screens: the splash, the frames screen with its Portrait and Landscape pages,
 * the exit dialog that back opens on both, and the dialog shown with no connection. It also checks
 * that tapping a frame opens Select_Face_Activity with that page's orientation.
 * Landscape_Fragment.hasLoaded is static and Flow.frames waits on it, so setUp clears it before
 * every test.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrebex.couple.tshirts.photoeditor.Fragments.Landscape_Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.editor.listeners.util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class StartAndFramesTest {
    @Before
    public void setUp() {
        Landscape_Fragment.hasLoaded = false;
    }

    @Test
    public void splashOpensFramesAndBackAsksToExit() {
        MainActivity main = Flow.launch();
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog and keeps the screen open.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Flow.idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        // The splash then finishes by itself, after which Frames_Activity is expected as the next
        // started activity.
        Flow.idleUntil(main::isFinishing);
        Flow.next(Frames_Activity.class);
    }

    @Test
    public void framesLoadOnTwoPagesAndBackAsksToExit() {
        Frames_Activity frames = Flow.frames();
        // Landscape_Fragment.frames holds the frames of both pages, four in all, two on each page.
        assertEquals(4, Landscape_Fragment.frames.size());
        assertEquals("Portrait", frames.viewPager.getAdapter().getPageTitle(0));
        assertEquals("Landscape", frames.viewPager.getAdapter().getPageTitle(1));
        RecyclerView portrait = Flow.page(frames, "Portrait");
        assertEquals(2, portrait.getAdapter().getItemCount());
        assertEquals(2, Flow.page(frames, "Landscape").getAdapter().getItemCount());

        frames.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Flow.idle();
        assertFalse(exit.isShowing());
        assertFalse(frames.isFinishing());
    }

    @Test
    public void noConnectionSaysSoAndLoadsNothing() {
        // A null active network makes the frames screen show its dialog instead of loading.
        shadowOf(Flow.context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Frames_Activity.class).setup();
        Flow.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle();
        // After the dialog is confirmed, nothing has loaded.
        assertFalse(Landscape_Fragment.hasLoaded);
    }

    @Test
    public void tappedFrameOpensFacesWithItsPageOrientation() {
        Frames_Activity frames = Flow.frames();
        Flow.click(Flow.page(frames, "Portrait"), 1);
        Flow.next(Select_Face_Activity.class);
        assertEquals("Portrait", AppConstants.orientation);
        // Row 1 of the Portrait page is its second frame, and the tap stores the frame path and
        // the page's orientation in AppConstants.
        assertEquals("frames/portrait/frame_2.png", AppConstants.frame.path);

        frames.viewPager.setCurrentItem(1);
        Flow.idle();
        Flow.click(Flow.page(frames, "Landscape"), 0);
        Flow.next(Select_Face_Activity.class);
        assertEquals("Landscape", AppConstants.orientation);
    }
}
