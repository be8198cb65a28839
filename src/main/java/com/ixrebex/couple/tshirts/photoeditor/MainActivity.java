/*
 * Shows the launcher layout, then two seconds later runs a FramesNavigationRunnable on the main
 * thread. onDestroy drops that runnable if it is still pending, and back asks before finishing.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.editor.listeners.DialogCancelListener;
import app.editor.listeners.FramesNavigationRunnable;

/**
 * The launcher: a short splash, then the frames screen.
 */
public class MainActivity extends Activity {
    private static final long SPLASH_MILLIS = 2000;

    /**
     * Tied to the main looper so the delayed runnable runs on the UI thread, and held so onDestroy
     * can clear what it posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        handler.postDelayed(new FramesNavigationRunnable(this), SPLASH_MILLIS);
    }

    /** An exit during the splash does not open the frames afterwards. */
    @Override
    protected void onDestroy() {
        // A null token matches every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
            .setMessage(R.string.exit_message)
            .setPositiveButton(R.string.yes, (dialog, which) -> finish())
            .setNegativeButton(R.string.no, new DialogCancelListener(this))
            .show();
    }
}
