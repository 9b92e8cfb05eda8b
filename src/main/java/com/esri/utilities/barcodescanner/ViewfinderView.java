/*
 * Draws a scanning overlay over the view: a backdrop color covers the whole canvas, and a centered
 * square is repainted with a separate paint so it stands apart from the backdrop. The square is
 * outlined by four corner brackets, or by a full rectangle once recognized is set. onSizeChanged
 * computes the square and hands it to setViewfinderRect; that setter, like setRecognized, stores
 * its value and calls postInvalidate so onDraw renders the new state. Colors and paints are built
 * on first read, with no locking (LazyThreadSafetyMode.NONE).
 */
package com.esri.utilities.barcodescanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Lazy;

import app.scanner.viewmodel.BackdropColorSource;
import app.scanner.viewmodel.ClearPaintSource;
import app.scanner.viewmodel.TrackingPaintSource;
import app.scanner.viewmodel.RecognizedBorderColorSource;
import app.scanner.viewmodel.RecognizedPaintSource;
import app.scanner.viewmodel.BorderColorSource;
import app.scanner.viewmodel.ViewfinderPaintSource;

public final class ViewfinderView extends View {

    /**
     * Fraction of the view's shorter side that the square's edge takes up.
     */
    public final float viewfinderRatio;
    /**
     * Divisor, not a length: each bracket arm is the shorter side divided by this, so a 1080 px
     * wide portrait view gives 216 px arms.
     */
    public final float cornerLength;

    public final Lazy backdropColor;
    public final Lazy viewfinderBorderColor;
    public final Lazy viewfinderRecognizedBorderColor;
    public final Lazy viewfinderPaint;
    public final Lazy viewfinderRecognizedPaint;
    public final Lazy clearPaint;
    public final Lazy trackingPaint;

    /**
     * Written only through setTrackingRect and read only inside the build-type check in onDraw.
     */
    public Rect trackingRect;
    public Rect viewfinderRect;
    /**
     * Selects the outline style in onDraw: a full rectangle when true, corner brackets when false.
     */
    public boolean recognized;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        viewfinderRatio = 0.83F;
        cornerLength = 5F;
        // Each Lazy runs its source once, on the first getValue, and then reuses the result; the
        // color lazies hold boxed numbers that the private getters unbox.
        backdropColor = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BackdropColorSource(context));
        viewfinderBorderColor = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new BorderColorSource(context));
        viewfinderRecognizedBorderColor = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RecognizedBorderColorSource(context));
        // The paint sources receive the view itself and use the static accessors below to get the
        // border colors.
        viewfinderPaint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewfinderPaintSource(this));
        viewfinderRecognizedPaint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RecognizedPaintSource(this));
        trackingPaint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new TrackingPaintSource(this));
        clearPaint = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ClearPaintSource(context));
    }

    // Lets the paint sources read the private border colors.
    public static final int viewfinderBorderColorOf(ViewfinderView view) {
        return view.getViewfinderBorderColor();
    }

    public static final int viewfinderRecognizedBorderColorOf(ViewfinderView view) {
        return view.getViewfinderRecognizedBorderColor();
    }

    private final int getBackdropColor() {
        // The cast is needed because Lazy is used raw, so getValue returns Object.
        return ((Number) backdropColor.getValue()).intValue();
    }

    private final Paint getClearPaint() {
        return (Paint) clearPaint.getValue();
    }

    private final Paint getTrackingPaint() {
        return (Paint) trackingPaint.getValue();
    }

    private final int getViewfinderBorderColor() {
        return ((Number) viewfinderBorderColor.getValue()).intValue();
    }

    private final Paint getViewfinderPaint() {
        return (Paint) viewfinderPaint.getValue();
    }

    private final int getViewfinderRecognizedBorderColor() {
        return ((Number) viewfinderRecognizedBorderColor.getValue()).intValue();
    }

    private final Paint getViewfinderRecognizedPaint() {
        return (Paint) viewfinderRecognizedPaint.getValue();
    }

    private final void setTrackingRect(Rect rect) {
        trackingRect = rect;
        // postInvalidate only schedules a redraw, so it may be called from any thread.
        postInvalidate();
    }

    public final boolean getRecognized() {
        return recognized;
    }

    public final Rect getViewfinderRect() {
        return viewfinderRect;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        Rect rect = viewfinderRect;
        // The rectangle is null until onSizeChanged or setViewfinderRect supplies one, and no part
        // of the overlay is drawn before then.
        if (rect == null) {
            return;
        }

        // The backdrop must be drawn first so the clear-paint rectangle that follows overwrites it
        // inside the square.
        canvas.drawColor(getBackdropColor());
        canvas.drawRect(rect, getClearPaint());

        if (recognized) {

            canvas.drawRect(rect, getViewfinderRecognizedPaint());

        } else {

            // Length of each corner bracket
            float cornerRect = Math.min(getWidth(), getHeight()) / cornerLength;
            float l = rect.left;
            float t = rect.top;
            float r = l + rect.width();
            float rb = rect.right;
            float b = rect.bottom;

            // Each corner is two lines of the bracket length meeting at the corner point, for
            // example top-left runs from (l, t + arm) up to (l, t) and then right to (l + arm, t).
            canvas.drawLine(l, t + cornerRect, l, t, getViewfinderPaint());
            canvas.drawLine(l, t, l + cornerRect, t, getViewfinderPaint());

            canvas.drawLine(r - cornerRect, t, r, t, getViewfinderPaint());
            canvas.drawLine(r, t, r, t + cornerRect, getViewfinderPaint());

            canvas.drawLine(rb, b - cornerRect, rb, b, getViewfinderPaint());
            canvas.drawLine(rb, b, rb - cornerRect, b, getViewfinderPaint());

            canvas.drawLine(l + cornerRect, b, l, b, getViewfinderPaint());
            canvas.drawLine(l, b, l, b - cornerRect, getViewfinderPaint());
        }

        // The tracking rectangle is only drawn in debug builds; this is a release build.
        if ("release".equals("debug")) {
            Rect tracking = trackingRect;
            if (tracking != null) {
                canvas.drawRect(tracking, getTrackingPaint());
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);

        // For a 1080 by 1920 view: size = 1080 * 0.83 = 896.4, centre (540, 960), left = (int)
        // 91.8 = 91, top = (int) 511.8 = 511, giving the rectangle (91, 511, 987, 1407); the size
        // is truncated separately from the offsets.
        float size = Math.min(getWidth(), getHeight()) * viewfinderRatio;
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        int l = (int) (x - size / 2);
        int t = (int) (y - size / 2);

        setViewfinderRect(new Rect(l, t, (int) size + l, (int) size + t));
    }

    public final void setRecognized(boolean value) {
        recognized = value;
        postInvalidate();
    }

    public final void setViewfinderRect(Rect rect) {
        viewfinderRect = rect;
        postInvalidate();
    }
}
