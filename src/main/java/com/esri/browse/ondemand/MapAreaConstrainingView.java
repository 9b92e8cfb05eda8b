package com.esri.browse.ondemand;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.browse3.ClearPaintProvider;
import app.browse3.ConstrainingBackdropColorProvider;
import app.browse3.ConstrainingStrokePaintProvider;
import app.browse3.InnerInsetColorProvider;
import app.browse3.MapAreaPaintFactory;
import app.browse3.OuterInsetColorProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Marks the area an on-demand download is constrained to (the view model's downloadRect) over the
 * map: the rest of the map is dimmed with the backdrop colour, the area is left clear and framed by
 * an outer stroke (the outer inset colour) and an inner outline (the inner inset colour). Without a
 * rectangle nothing is drawn.
 */
public class MapAreaConstrainingView extends View {

    private final int strokeColor;
    private final float strokeWidth;
    private final int outlineColor;
    private final float outlineWidth;
    private final Lazy<Integer> backdropColor;
    private final Lazy<Paint> clearPaint;
    private final Lazy<Paint> strokePaint;
    private final Lazy<Paint> outlinePaint;
    private Rect constrainingRect;

    public MapAreaConstrainingView(Context context) {
        this(context, null);
    }

    public MapAreaConstrainingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        strokeColor = (Integer) new OuterInsetColorProvider(context).invoke();
        strokeWidth = 4 * density;
        outlineColor = (Integer) new InnerInsetColorProvider(context).invoke();
        outlineWidth = 2 * density;
        backdropColor = LazyKt.lazy(new ConstrainingBackdropColorProvider(context));
        clearPaint = LazyKt.lazy(new ClearPaintProvider(context));
        strokePaint = LazyKt.lazy(new ConstrainingStrokePaintProvider(this));
        outlinePaint = LazyKt.lazy(new MapAreaPaintFactory(this));
        // the clear paint punches through the backdrop only in a layer of its own
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public static int getStrokeColor(MapAreaConstrainingView view) {
        return view.strokeColor;
    }

    public static float getStrokeWidth(MapAreaConstrainingView view) {
        return view.strokeWidth;
    }

    public static int getOutlineColor(MapAreaConstrainingView view) {
        return view.outlineColor;
    }

    public static float getOutlineWidth(MapAreaConstrainingView view) {
        return view.outlineWidth;
    }

    /** The area in screen coordinates; null draws nothing. */
    public void setConstrainingRect(Rect rect) {
        constrainingRect = rect == null ? null : new Rect(rect);
        invalidate();
    }

    public Rect getConstrainingRect() {
        return constrainingRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = constrainingRect;
        if (rect == null) {
            return;
        }
        canvas.drawColor(backdropColor.getValue());
        canvas.drawRect(rect, clearPaint.getValue());
        // the stroke lies just outside the area, the outline just inside it
        float outer = strokeWidth / 2;
        canvas.drawRect(rect.left - outer, rect.top - outer, rect.right + outer, rect.bottom + outer, strokePaint.getValue());
        float inner = outlineWidth / 2;
        canvas.drawRect(rect.left + inner, rect.top + inner, rect.right - inner, rect.bottom - inner, outlinePaint.getValue());
    }
}
