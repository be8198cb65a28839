/*
 * Runs once after the erase screen's main layout has been laid out. It records the layout's
 * measured height, decodes profile.png into the activity's bitmap, and then calls
 * Erase_Activity.initEditor. Waiting for a layout pass means the height is known before the editor
 * is set up.
 */
package app.editor.listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.ixrebex.couple.tshirts.photoeditor.Erase_Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class EraseLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Erase_Activity activity;

    public EraseLayoutListener(Erase_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Unregisters itself first, so later layout passes do not reload the image and rebuild the
        // editor again.
        activity.mainLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The measured height is only valid after a measure pass, which has always finished by the
        // time a global layout callback runs.
        activity.layoutHeight = activity.mainLayout.getMeasuredHeight();
        Log.e("TAG", "relative height view tree:==>" + activity.layoutHeight);
        Log.e("TAG", "isAlive baaar");
        // With a "cropfile" extra, profile.png is read from that directory. Otherwise it is read
        // from the app's private "imageDir".
        if (activity.getIntent().hasExtra("cropfile")) {
            try (FileInputStream in = new FileInputStream(new File(activity.getIntent().getStringExtra("cropfile"), "profile.png"))) {
                activity.bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // On a read failure the exception is only printed, and bitmap keeps whatever value
                // it already had.
                e.printStackTrace();
            }
            Log.e("TAG", "bitmap height:===>" + activity.bitmap.getHeight());
            Log.e("TAG", "bitmap width:===>" + activity.bitmap.getWidth());
        } else {
            try (FileInputStream in = new FileInputStream(new File(new ContextWrapper(activity.getApplicationContext()).getDir("imageDir", Context.MODE_PRIVATE), "profile.png"))) {
                activity.bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // initEditor runs after both bitmap and layoutHeight have been assigned above.
        Erase_Activity.initEditor(activity);
    }
}
