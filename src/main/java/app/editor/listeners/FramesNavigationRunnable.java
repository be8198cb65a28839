/*
 * Opens the frames screen and finishes the current activity, so going back from the frames screen
 * does not return to this instance.
 */
package app.editor.listeners;

import android.content.Intent;

import com.ixrebex.couple.tshirts.photoeditor.Frames_Activity;
import com.ixrebex.couple.tshirts.photoeditor.MainActivity;

/**
 * Navigates to Frames activity.
 */
public class FramesNavigationRunnable implements Runnable {
    public final MainActivity activity;

    public FramesNavigationRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, Frames_Activity.class);
        activity.startActivity(intent);
        // `finish` runs after `startActivity`, so the new screen is already requested when this
        // one closes.
        activity.finish();
    }
}
