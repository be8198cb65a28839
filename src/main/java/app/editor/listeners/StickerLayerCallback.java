/*
 * Keeps the activity's static stickerViews list and its stickerLayout in step with sticker
 * actions. Deleting removes this callback's own sticker from both. Bring-to-front moves the given
 * sticker to the end of the list. Selecting moves edit mode from the current sticker to the tapped
 * one.
 */
package app.editor.listeners;

import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;

import app.editor.listeners.util.sticker.StickerView;

public class StickerLayerCallback implements StickerView.StickerViewCallback{

    private final Portrait_Image_Edit_Activity activity;
    private final StickerView sticker;

    public StickerLayerCallback(Portrait_Image_Edit_Activity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDelete() {

        // Uses the sticker captured at construction, not a parameter, so each sticker needs its
        // own callback.
        Portrait_Image_Edit_Activity.stickerViews.remove(sticker);
        activity.stickerLayout.removeView(sticker);

    }

    @Override
    public void onBringToFront(StickerView current) {
        int index = Portrait_Image_Edit_Activity.stickerViews.indexOf(current);
        // A sticker that is already last needs no move.
        if (index == Portrait_Image_Edit_Activity.stickerViews.size() - 1) {
            return;
        }

        StickerView sticker = (StickerView) Portrait_Image_Edit_Activity.stickerViews.remove(index);
        // Adding at size() appends the sticker at the end. The layout's child order is not changed
        // here.
        Portrait_Image_Edit_Activity.stickerViews.add(Portrait_Image_Edit_Activity.stickerViews.size(), sticker);
    }

    @Override
    public void onSelected(StickerView current) {
        // currentSticker is used without a null check, so it must already be set before the first
        // selection.
        Portrait_Image_Edit_Activity.currentSticker.setInEdit(false);
        Portrait_Image_Edit_Activity.currentSticker = current;
        Portrait_Image_Edit_Activity.currentSticker.setInEdit(true);
    }
}
