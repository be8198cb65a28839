/*
 * Connects the AsyncTaskListener callback to LoadFramesTask. Each call runs a fresh task bound to
 * the frames activity, with an empty string argument array.
 */
package app.editor.listeners;

import com.ixrebex.couple.tshirts.photoeditor.Frames_Activity;

import app.editor.listeners.task.LoadFramesTask;
import connection.AsyncTaskListener;

/**
 * Starts loading frames whenever startLoading() is called.
 */
public class FramesLoadTrigger implements AsyncTaskListener {
    private final Frames_Activity activity;

    public FramesLoadTrigger(Frames_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void startLoading() {
        // A new task is created for each call because an AsyncTask instance can be executed only
        // once.
        new LoadFramesTask(activity).execute(new String[0]);
    }
}
