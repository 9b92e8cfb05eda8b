/*
 * Creates, on each call, a stroke-only Paint whose color and width come from the constraining
 * view's static accessors at that moment. A change to those values therefore shows up in the next
 * Paint built.
 */
package app.browse3;

import android.graphics.Paint;

import com.esri.browse.ondemand.MapAreaConstrainingView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstrainingStrokePaintProvider extends Lambda implements Function0 {
    public final MapAreaConstrainingView view;

    public ConstrainingStrokePaintProvider(MapAreaConstrainingView mapAreaConstrainingView) {
        this.view = mapAreaConstrainingView;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Paint paint = new Paint();
        MapAreaConstrainingView mapAreaConstrainingView = this.view;
        paint.setColor(MapAreaConstrainingView.getStrokeColor(mapAreaConstrainingView));
        paint.setStrokeWidth(MapAreaConstrainingView.getStrokeWidth(mapAreaConstrainingView));
        // Square caps extend each open line end by half the stroke width beyond its endpoint.
        paint.setStrokeCap(Paint.Cap.SQUARE);
        // STROKE draws outlines only, so shapes drawn with this Paint are not filled.
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
