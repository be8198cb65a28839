/*
 * Passes the seek bar's progress unchanged to the erase view as its erase offset, in every mode.
 * The touch start and stop callbacks do nothing.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import com.ixrebex.couple.tshirts.photoeditor.Erase_Activity;

public class EraseOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final Erase_Activity activity;

    public EraseOffsetSeekListener(Erase_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Unlike the circle spacing bar, no scaling and no mode check is applied.
        activity.eraseView.setEraseOffset(i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
