/*
 * Copies an editor box's text into a preview view on each change; the other two TextWatcher
 * callbacks do nothing.
 */
package app.editor.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Shows what is typed in an editor's text box on its preview, which done turns into a sticker.
 */
public class TextPreviewWatcher implements TextWatcher {
    private final TextView preview;

    public TextPreviewWatcher(TextView preview) {
        this.preview = preview;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the box's whole text, not just the change, so replacing the preview keeps the
        // two equal.
        preview.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
