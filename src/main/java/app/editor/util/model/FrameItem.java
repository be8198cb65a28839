/*
 * Immutable pair set once, e.g. path frames/portrait/a.png with its page title.
 */
package app.editor.util.model;

/**
 * A frame shipped in assets: its asset path and the orientation of its page.
 */
public class FrameItem {
    public final String path;
    public final String orientation;

    public FrameItem(String path, String orientation) {
        this.path = path;
        this.orientation = orientation;
    }
}
