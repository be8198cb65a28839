/*
 * Turns the seek bar's progress into the erase view's circle spacing, but only while that view is
 * in mode 0.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import com.ixrebex.couple.tshirts.photoeditor.Erase_Activity;

public class CircleSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final Erase_Activity activity;

    public CircleSpaceSeekListener(Erase_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (activity.eraseView.getMode() == 0) {
            // Progress 0 gives spacing 0, and any other value is doubled, so progress 25 sets
            // spacing 50. In any other mode, moving the bar changes nothing.
            if (i == 0)
                activity.eraseView.setCircleSpace(0);
            else
                activity.eraseView.setCircleSpace(i * 2);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
