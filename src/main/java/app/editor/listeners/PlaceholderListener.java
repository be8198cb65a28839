package app.editor.listeners;

import d.e.a.g;

/**
 * Implements g with an a(int) that does nothing; the activity passed in is not kept.
 */
public class PlaceholderListener implements g {
    public PlaceholderListener(com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity activity) {}

    @Override
    public void a(int i) {}
}
