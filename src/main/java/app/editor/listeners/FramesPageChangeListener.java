/*
 * Passes the ViewPager's newly selected page index to the frames activity through setCurrentPage,
 * so the activity's record of the current page follows the pager.
 */
package app.editor.listeners;

import androidx.viewpager.widget.ViewPager;

import com.ixrebex.couple.tshirts.photoeditor.Frames_Activity;

/**
 * Only onPageSelected(position) has an effect. The other callbacks are empty.
 */
public class FramesPageChangeListener implements ViewPager.OnPageChangeListener {
    private final Frames_Activity activity;

    public FramesPageChangeListener(Frames_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // position is the zero-based index of the selected page and is passed through unchanged.
        Frames_Activity.setCurrentPage(activity, position);
    }
}
