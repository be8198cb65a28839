/*
 * Builds the erase view once the layout height and bitmap are known. It fits the bitmap to the
 * screen width, caps its height at the layout height, scales it, and adds an EraseView covering
 * the full area, set to mode 0, offset 50 and spacing 0.
 */
package app.editor.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.RelativeLayout;

import com.ixrebex.couple.tshirts.photoeditor.Erase_Activity;

import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.EraseView;

public class SetupEraseViewRunnable implements Runnable {
    private final Erase_Activity activity;

    public SetupEraseViewRunnable(Erase_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // layoutHeight is written by EraseLayoutListener, so this must run after that listener has
        // fired.
        activity.viewHeight = activity.layoutHeight;
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // The height the image would take at full screen width. For example, a 1000x2000 bitmap on
        // a 1080-pixel-wide screen gives 2160.
        int imgHgt = activity.bitmap.getHeight() * screenWidth / activity.bitmap.getWidth();
        // If that height is larger than the view height, the view height is used instead, and the
        // width shrinks to keep the aspect ratio.
        if (imgHgt <= activity.viewHeight)
            AppConstants.HEIGHT = imgHgt;
        else
            AppConstants.HEIGHT = activity.viewHeight;

        Log.e("TAG", "AppConstant.HEIGHT : " + AppConstants.HEIGHT + " viewWidth : " + activity.viewWidth + " viewHeight : " + activity.viewHeight);
        // Width derived from the final height and rounded up. With HEIGHT 1500 and a 1000x2000
        // bitmap, this gives 750.
        activity.scaledWidth = (int) Math.ceil((float) AppConstants.HEIGHT * activity.bitmap.getWidth() / activity.bitmap.getHeight());
        activity.bitmap = Bitmap.createScaledBitmap(activity.bitmap, activity.scaledWidth, AppConstants.HEIGHT, false);
        activity.eraseView = new EraseView(activity, activity.bitmap, activity.scaledWidth, AppConstants.HEIGHT, activity.viewWidth, activity.viewHeight);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(activity.viewWidth, activity.viewHeight);
        activity.eraseView.setLayoutParams(layoutParams);
        activity.mainLayout.addView(activity.eraseView);
        // Mode 0 is the mode in which CircleSpaceSeekListener takes effect.
        activity.eraseView.setMode(0);
        activity.eraseView.setEraseOffset(50);
        activity.eraseView.setCircleSpace(0);
    }
}
