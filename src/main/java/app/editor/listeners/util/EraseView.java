/*
 * Draws a private mutable copy of the face at a centring offset and clears pixels in that copy
 * with a CLEAR paint, while a red outline, drawn only on screen, marks where the eraser sits. View
 * and bitmap coordinates differ by left and top, so each erase subtracts them; getBitmap hands out
 * the erased copy itself, not a new one.
 */
package app.editor.listeners.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the face centred in the view. In mode 0 a finger drag erases, to transparent, a circle
 * drawn eraseOffset px above the finger, so the finger does not hide what it erases; the circle's
 * radius grows with the circle space.
 */
public class EraseView extends View {
    /**
     * Radius at circle space 0; a circle space of 15 gives 25 px.
     */
    private static final int BASE_RADIUS = 10;

    private final Bitmap bitmap;
    private final Canvas eraseCanvas;
    private final float left;
    private final float top;
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private int eraseOffset;
    private int circleSpace;
    private boolean touching;
    private float fingerX;
    private float fingerY;

    public EraseView(Context context, Bitmap bitmap, int width, int height, int viewWidth, int viewHeight) {
        super(context);
        // copy gives the mutable bitmap a Canvas needs; the caller's bitmap stays untouched.
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        eraseCanvas = new Canvas(this.bitmap);
        // Half the free space on each side: a 300 px wide face in a 500 px view starts at x 100.
        left = (viewWidth - width) / 2f;
        top = (viewHeight - height) / 2f;
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.RED);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEraseOffset(int eraseOffset) {
        this.eraseOffset = eraseOffset;
    }

    public void setCircleSpace(int circleSpace) {
        this.circleSpace = circleSpace;
    }

    /** The face with what has been erased so far. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, left, top, null);
        if (touching) {
            canvas.drawCircle(fingerX, fingerY - eraseOffset, BASE_RADIUS + circleSpace, circlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != 0) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        // The outline shows from down through moves and hides on lift or cancel; a down also
        // erases.
        touching = event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL;
        if (touching) {
            // E.g. finger at (250, 260), offset 50, left 100 and top 40 erase around bitmap point
            // (150, 170).
            eraseCanvas.drawCircle(fingerX - left, fingerY - eraseOffset - top, BASE_RADIUS + circleSpace, erasePaint);
        }
        invalidate();
        return true;
    }
}
