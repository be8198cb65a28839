/*
 * Stand-in for the colour-picker library's dialog builder: an AlertDialog listing a few colours.
 * Choosing one calls onColorSelected; the positive button passes the chosen colour on.
 */
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private static final String[] NAMES = {"Black", "White", "Red", "Green", "Blue", "Yellow"};
    private static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    private final AlertDialog.Builder builder;
    private OnColorSelectedListener onColorSelectedListener;
    private int selected;

    private ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        // The confirmed colour is the last item tapped, or black when none was tapped, since
        // selected starts at 0. The library instead passes the colour its picker shows.
        builder.setPositiveButton(text, (dialog, which) -> listener.onClick(dialog, COLORS[selected], new Integer[] {COLORS[selected]}));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        builder.setSingleChoiceItems(NAMES, selected, (dialog, which) -> {
            selected = which;
            if (onColorSelectedListener != null) {
                onColorSelectedListener.onColorSelected(COLORS[which]);
            }
        });
        return builder.create();
    }
}
