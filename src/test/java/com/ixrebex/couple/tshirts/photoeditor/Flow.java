/*
 * Helpers that drive the app under Robolectric as a user would. launch builds MainActivity from
 * the package's launch intent. next turns the last intent the app started into a built activity,
 * after checking its target class. frames chains these two to reach Frames_Activity with its
 * frames loaded. idleUntil is the shared wait: it advances the main looper in steps while real
 * time passes for other threads, and it fails the test if its condition never holds.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrebex.couple.tshirts.photoeditor.Fragments.Landscape_Fragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app as a user does, from the launcher on. */
final class Flow {
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper while background work (AsyncTask, Glide) comes back, up to 10 s. */
    static void idleUntil(BooleanSupplier done) {
        // At most 500 rounds, each of 20 ms looper time and a 20 ms real sleep, so about 10 s. The
        // real sleep lets work on other threads finish and post back to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last 100 ms drains callbacks posted in the final round before the condition is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("timed out", done.getAsBoolean());
    }

    static void idle() {
        // The condition already holds, so the loop does not run and only the closing 100 ms idle
        // happens.
        idleUntil(() -> true);
    }

    /** Builds the activity that the app asked to start last, after checking its class. */
    static <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started activity is
        // consumed once.
        Intent intent = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static MainActivity launch() {
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    /** From the launcher to the frames screen, its frames loaded. */
    static Frames_Activity frames() {
        launch();
        // Two seconds of looper time let the splash post its start of the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Frames_Activity frames = next(Frames_Activity.class);
        idleUntil(() -> Landscape_Fragment.hasLoaded);
        return frames;
    }

    /** The frame list of the page of that orientation. */
    static RecyclerView page(Frames_Activity frames, String orientation) {
        for (Fragment fragment : frames.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by each fragment's orientation argument, not by their place in
            // the pager.
            if (orientation.equals(fragment.getArguments().getString("orientation"))) {
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no page " + orientation);
    }

    static void click(RecyclerView list, int position) {
        // A row that is not laid out has no view holder, and this call then gives null.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
