/*
 * Applies brightness, contrast and saturation adjustments to the portrait editor's image using a
 * photo-filter library. Each slider handler stores its value on the activity, filters a mutable
 * copy of the current bitmap with that one adjustment, and shows the result without saving it as
 * the current bitmap. `onReset` rebuilds from the source bitmap with all three stored values,
 * makes that the current bitmap and clears the filter selection. Each filter step catches
 * `OutOfMemoryError`, asks for garbage collection and tries once more.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;
import com.zomato.photofilters.imageprocessors.SubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;

import java.util.ArrayList;
import java.util.List;

import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.PortraitAdjustmentCallback;

/**
 * Handles adjustment callbacks
 */
public class PortraitAdjustmentListener implements PortraitAdjustmentCallback {
    public final Portrait_Image_Edit_Activity activity;

    public PortraitAdjustmentListener(Portrait_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBrightnessChanged(int brightness) {
        // The value is stored so that `onReset` can reapply it together with the other two
        // adjustments.
        activity.brightness = brightness;
        List<SubFilter> applierList = new ArrayList<>();
        BrightnessSubFilter bfilter = new BrightnessSubFilter(brightness);
        applierList.add(bfilter);
        ImageView mainImage = activity.main_image;
        // The filter works on a mutable ARGB_8888 copy, so the bitmap held by the activity is not
        // passed in. Because the result is only displayed, moving the slider from 30 to 50 shows
        // brightness 50 over the current bitmap, not 80.
        Bitmap finalBmp = Portrait_Image_Edit_Activity.getCurrentBitmap(activity).copy(Bitmap.Config.ARGB_8888, true);
        if (finalBmp != null) {
            for (SubFilter filter : applierList) {
                try {
                    finalBmp = filter.process(finalBmp);
                } catch (OutOfMemoryError ex) {
                    // After one failed attempt the filter is retried once after garbage
                    // collection; if it fails again, `finalBmp` keeps the copy made before the
                    // filter.
                    System.gc();
                    try {
                        finalBmp = filter.process(finalBmp);
                    } catch (OutOfMemoryError ex2) {
                        // If still insufficient memory, leave the last result
                    }
                }
            }
        }
        mainImage.setImageBitmap(finalBmp);
        Log.e("onBrightnessChanged", "LLLLLLLLLL");
    }

    @Override
    public void onReset() {
        // Reset starts from the source bitmap rather than the current one, so earlier filtered
        // results are dropped and only the three stored values are reapplied.
        Bitmap finalBmp = Portrait_Image_Edit_Activity.getSourceBitmap(activity).copy(Bitmap.Config.ARGB_8888, true);
        List<SubFilter> applierList = new ArrayList<>();
        BrightnessSubFilter bfilter = new BrightnessSubFilter(activity.brightness);
        applierList.add(bfilter);
        ContrastSubFilter cfilter = new ContrastSubFilter(activity.contrast);
        applierList.add(cfilter);
        SaturationSubfilter sfilter = new SaturationSubfilter(activity.saturation);
        applierList.add(sfilter);
        if (finalBmp != null) {
            // The filters run in the order brightness, contrast, saturation, and each one takes
            // the previous one's output; a filter that fails twice is skipped and the chain
            // continues.
            for (SubFilter filter : applierList) {
                try {
                    finalBmp = filter.process(finalBmp);
                } catch (OutOfMemoryError ex) {
                    System.gc();
                    try {
                        finalBmp = filter.process(finalBmp);
                    } catch (OutOfMemoryError ex2) {
                        // If still insufficient memory, leave the last result
                    }
                }
            }
        }
        // Unlike the slider handlers, this saves the result as the activity's current bitmap, so
        // later slider changes build on it.
        Portrait_Image_Edit_Activity.setCurrentBitmap(activity, finalBmp);
        // -1 matches no filter position, so after the refresh no filter thumbnail is shown as
        // selected.
        AppConstants.selectedFilter = -1;
        activity.recyler_filter.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onContrastChanged(float contrast) {
        activity.contrast = contrast;
        List<SubFilter> applierList = new ArrayList<>();
        ContrastSubFilter cfilter = new ContrastSubFilter(contrast);
        applierList.add(cfilter);
        ImageView mainImage = activity.main_image;
        // Like brightness, contrast is applied only to a copy of the current bitmap and shown, so
        // successive contrast changes do not add up.
        Bitmap finalBmp = Portrait_Image_Edit_Activity.getCurrentBitmap(activity).copy(Bitmap.Config.ARGB_8888, true);
        if (finalBmp != null) {
            for (SubFilter filter : applierList) {
                try {
                    finalBmp = filter.process(finalBmp);
                } catch (OutOfMemoryError ex) {
                    System.gc();
                    try {
                        finalBmp = filter.process(finalBmp);
                    } catch (OutOfMemoryError ex2) {
                        // If still insufficient memory, leave the last result
                    }
                }
            }
        }
        mainImage.setImageBitmap(finalBmp);
        Log.e("onContrastChanged", "LLLLLLLLLL");
    }

    @Override
    public void onSaturationChanged(float saturation) {
        activity.saturation = saturation;
        List<SubFilter> applierList = new ArrayList<>();
        SaturationSubfilter sfilter = new SaturationSubfilter(saturation);
        applierList.add(sfilter);
        ImageView mainImage = activity.main_image;
        // Saturation follows the same copy, filter and retry steps as brightness and contrast, and
        // its result is also only displayed.
        Bitmap finalBmp = Portrait_Image_Edit_Activity.getCurrentBitmap(activity).copy(Bitmap.Config.ARGB_8888, true);
        if (finalBmp != null) {
            for (SubFilter filter : applierList) {
                try {
                    finalBmp = filter.process(finalBmp);
                } catch (OutOfMemoryError ex) {
                    System.gc();
                    try {
                        finalBmp = filter.process(finalBmp);
                    } catch (OutOfMemoryError ex2) {
                        // If still insufficient memory, leave the last result
                    }
                }
            }
        }
        mainImage.setImageBitmap(finalBmp);
        Log.e("onSaturationChanged", "LLLLLLLLLL");
    }

    /**
     * Nothing is done when the adjustment ends; the values were already stored by the change
     * handlers.
     */
    @Override
    public void onFinished() {}
}
