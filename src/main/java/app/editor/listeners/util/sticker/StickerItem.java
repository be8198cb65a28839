/*
 * Immutable pair of strings for one sticker row, both set once in the constructor.
 */
package app.editor.listeners.util.sticker;

/**
 * One entry of the sticker list: an asset path, or an empty asset path and the url to fetch.
 */
public class StickerItem {
    public final String assetPath;
    public final String url;

    public StickerItem(String assetPath, String url) {
        this.assetPath = assetPath;
        this.url = url;
    }
}
