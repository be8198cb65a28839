/*
 * An ImageView that clips its drawing to a rectangle with rounded corners. Every onDraw builds a
 * rectangle from the current width and height and adds it to the stored path as a rounded
 * rectangle with the given radius. It then clips the canvas to that path before the normal image
 * drawing runs. Each constructor calls initPath so the path exists before the first draw.
 */
package com.ixrebex.couple.tshirts.photoeditor.Universal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class Round_Corner_Image_View extends ImageView {
    /**
     * The same value is used for the x and y corner radii, in canvas pixels. Example: a 100×100
     * view gets 30-pixel curves at each corner.
     */
    public float radius=30; //radius for the rounded corners
    public Path path;
    public RectF rect;

    public Round_Corner_Image_View(Context context) {
        super(context);
        initPath();
    }


    public Round_Corner_Image_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public Round_Corner_Image_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPath();
    }

    public final void initPath() {
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rebuilt on each draw, so the clip follows any change of size.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping must come before super.onDraw. Otherwise the bitmap would be drawn with square
        // corners.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
