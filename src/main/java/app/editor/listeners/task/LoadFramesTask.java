/*
 * Builds the frame list off the main thread and hands it over on the main thread. The page titles
 * are read in the constructor, on the calling thread, and stamped on each item; portrait frames
 * come first, then landscape ones. onPostExecute stores the list and the loaded flag in
 * Landscape_Fragment's static fields before asking the activity to show its pages.
 */
package app.editor.listeners.task;

import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import com.ixrebex.couple.tshirts.photoeditor.Fragments.Landscape_Fragment;
import com.ixrebex.couple.tshirts.photoeditor.Frames_Activity;
import com.ixrebex.couple.tshirts.photoeditor.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.editor.util.model.FrameItem;

/**
 * Lists the frames shipped in assets/frames/portrait and assets/frames/landscape, then shows them
 * on the frames screen's pages.
 */
public class LoadFramesTask extends AsyncTask<String, Void, List<FrameItem>> {
    private final Frames_Activity activity;
    private final AssetManager assets;
    private final String portrait;
    private final String landscape;

    public LoadFramesTask(Frames_Activity activity) {
        this.activity = activity;
        assets = activity.getAssets();
        portrait = activity.getString(R.string.portrait);
        landscape = activity.getString(R.string.landscape);
    }

    @Override
    protected List<FrameItem> doInBackground(String... strings) {
        List<FrameItem> frames = new ArrayList<>();
        addFrames(frames, "frames/portrait", portrait);
        addFrames(frames, "frames/landscape", landscape);
        return frames;
    }

    private void addFrames(List<FrameItem> frames, String folder, String orientation) {
        try {
            // assets.list gives names relative to the folder, so the folder is prefixed: "a.png"
            // in frames/portrait becomes "frames/portrait/a.png".
            for (String name : assets.list(folder)) {
                frames.add(new FrameItem(folder + "/" + name, orientation));
            }
        } catch (IOException e) {
            // A folder that cannot be listed is logged and skipped; the other folder is still
            // read.
            Log.e("LoadFramesTask", "cannot list " + folder, e);
        }
    }

    @Override
    protected void onPostExecute(List<FrameItem> frames) {
        Landscape_Fragment.frames = frames;
        Landscape_Fragment.hasLoaded = true;
        activity.showFrames();
    }
}
