/*
 * Responds to events from a landscape-editor sticker. It keeps the activity's static sticker list
 * and layout in step on deletion, moves a sticker to the end of that list when it is brought to
 * the front, and keeps only one sticker in edit mode at a time.
 */
package app.editor.listeners;

import com.ixrebex.couple.tshirts.photoeditor.Landscape_Image_Edit_Activity;

import app.editor.listeners.util.sticker.StickerView;

/**
 * Handles sticker selection, deletion and ordering
 */
public class StickerLayerListener implements StickerView.StickerViewCallback {
    public final Landscape_Image_Edit_Activity activity;
    /**
     * The sticker this listener was made for; `onDelete` removes this one, while the other
     * callbacks use the sticker passed to them.
     */
    public final StickerView stickerView;

    public StickerLayerListener(Landscape_Image_Edit_Activity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onDelete() {
        // The sticker is removed from both the shared list and the layout, so neither keeps a
        // reference to it.
        Landscape_Image_Edit_Activity.stickerViews.remove(stickerView);
        activity.stickerLayout.removeView(stickerView);
    }

    @Override
    public void onBringToFront(StickerView stickerView) {
        int index = Landscape_Image_Edit_Activity.stickerViews.indexOf(stickerView);
        // A sticker that is already last is left where it is.
        if (index == Landscape_Image_Edit_Activity.stickerViews.size() - 1) {
            return;
        }
        StickerView removedView = (StickerView) Landscape_Image_Edit_Activity.stickerViews.remove(index);
        // Adding at `size()` appends, so for the list [A, B, C], bringing A forward gives [B, C,
        // A].
        Landscape_Image_Edit_Activity.stickerViews.add(Landscape_Image_Edit_Activity.stickerViews.size(), removedView);
    }

    @Override
    public void onSelected(StickerView stickerView) {
        // The previous sticker leaves edit mode before the new one takes its place, so there is
        // only ever one sticker in edit mode.
        Landscape_Image_Edit_Activity.currentSticker.setInEdit(false);
        Landscape_Image_Edit_Activity.currentSticker = stickerView;
        Landscape_Image_Edit_Activity.currentSticker.setInEdit(true);
    }
}
