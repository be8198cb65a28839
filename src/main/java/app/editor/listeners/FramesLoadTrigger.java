package app.editor.listeners;

import com.ixrebex.couple.tshirts.photoeditor.Frames_Activity;

import app.editor.listeners.task.LoadFramesTask;
import connection.c_2;

/**
 * Starts loading frames whenever a() is called.
 */
public class FramesLoadTrigger implements c_2 {
    private final Frames_Activity activity;

    public FramesLoadTrigger(Frames_Activity activity) {
        this.activity = activity;
    }

    public void a() {
        // A new task object is built on every call and runs with an empty argument array.
        new LoadFramesTask(activity).execute(new String[0]);
    }
}
