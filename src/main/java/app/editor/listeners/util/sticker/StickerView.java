/*
 * Draws one bitmap at its own position inside a view as large as the layout, so touches are
 * hit-tested against the bitmap to decide which sticker takes them. The owner sets the callback
 * before touches arrive; it is told of selection, reordering and deletion so its list and current
 * sticker stay in step.
 */
package app.editor.listeners.util.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One sticker over the picture. A touch on it selects it and brings it to the front, a drag moves
 * it; in edit mode it has a border and a delete corner at its top right, which a tap removes.
 */
public class StickerView extends View {
    public interface StickerViewCallback {
        void onDelete();

        void onBringToFront(StickerView stickerView);

        void onSelected(StickerView stickerView);
    }

    private static final float CORNER = 48;

    private final Bitmap bitmap;
    private final Paint borderPaint = new Paint();
    private final Paint deletePaint = new Paint();
    private StickerViewCallback callback;
    private boolean inEdit;
    private float left;
    private float top;
    private float lastX;
    private float lastY;

    public StickerView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.WHITE);
        deletePaint.setColor(Color.RED);
    }

    public void setCallback(StickerViewCallback callback) {
        this.callback = callback;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * Puts this sticker over the others, in the layout and at the end of the list, and in edit mode
     * in place of the current one; returns it as the new current sticker.
     */
    public StickerView addTo(ViewGroup layout, List<Object> stickerViews, StickerView currentSticker) {
        // MATCH_PARENT lets the bitmap be dragged anywhere in the layout, and the view added last
        // draws on top.
        layout.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stickerViews.add(this);
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        setInEdit(true);
        return this;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the first sizing centres the bitmap, so later size changes keep the user's
        // placement; a 100x60 bitmap in a 500x400 view starts at (200, 170).
        if (oldw == 0 && oldh == 0) {
            left = (w - bitmap.getWidth()) / 2f;
            top = (h - bitmap.getHeight()) / 2f;
        }
    }

    private RectF deleteCorner() {
        float right = left + bitmap.getWidth();
        return new RectF(right - CORNER, top, right, top + CORNER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, left, top, null);
        if (inEdit) {
            canvas.drawRect(left, top, left + bitmap.getWidth(), top + bitmap.getHeight(), borderPaint);
            canvas.drawRect(deleteCorner(), deletePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Tested first because the corner lies inside the bitmap, where the check below would
            // select instead.
            if (inEdit && deleteCorner().contains(x, y)) {
                callback.onDelete();
                return true;
            }
            // Returning false outside the bitmap lets the parent offer the touch to views below,
            // so a lower sticker can be grabbed through an upper one's empty area.
            if (!new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight()).contains(x, y)) {
                return false;
            }
            bringToFront();
            callback.onBringToFront(this);
            callback.onSelected(this);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves by the change since the last event: from (100, 100) to (110, 95) shifts the
            // bitmap 10 right and 5 up.
            left += x - lastX;
            top += y - lastY;
            invalidate();
        }
        // Stored on every event, down included, so the first move starts where the finger landed.
        lastX = x;
        lastY = y;
        return true;
    }
}
