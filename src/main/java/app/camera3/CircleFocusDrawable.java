/*
 * Draws a white anti-aliased circle outline centred in its bounds. On each bounds change it sizes
 * the circle to the largest one whose stroke fits, and it draws nothing until the bounds give a
 * non-zero radius.
 */
package app.camera3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CircleFocusDrawable extends Drawable {
    public float centerX;
    public float centerY;
    public float radius;
    public final Paint paint;

    public CircleFocusDrawable() {
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        this.paint = circlePaint;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The radius stays 0 until onBoundsChange runs, so an unsized drawable draws nothing.
        if (radius == 0f)
            return;
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    @Override
    public final int getOpacity() {
        // Translucent, since everything outside the stroke is
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        // Example: 200x120 bounds with stroke width 4 give radius 60 - 2 = 58 and centre 100,60;
        // Paint's default stroke width of 0 gives radius 60.
        float width = rect.width();
        float height = rect.height();
        // Keep the whole stroke inside the bounds.
        radius = (Math.min(width, height) / 2) - (paint.getStrokeWidth() / 2);
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    public final void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
