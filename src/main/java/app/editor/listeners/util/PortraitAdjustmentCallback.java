/*
 * Receives the portrait editor's live adjustments, brightness as an int and contrast and
 * saturation as floats, plus finish and reset signals.
 */
package app.editor.listeners.util;

/**
 * The portrait editor's brightness, contrast and saturation seek bars report here; the
 * adjustment panel's done button calls onReset.
 */
public interface PortraitAdjustmentCallback {
    void onBrightnessChanged(int brightness);

    void onContrastChanged(float contrast);

    void onSaturationChanged(float saturation);

    void onFinished();

    void onReset();
}
