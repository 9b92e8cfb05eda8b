/*
 * Builds the outline Paint for the map-area view: stroke-only drawing with square caps, using the
 * colour and width read from the view at the moment the factory is invoked.
 */
package app.browse3;

import android.graphics.Paint;

import com.esri.browse.ondemand.MapAreaConstrainingView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapAreaPaintFactory extends Lambda implements Function0 {
    public final MapAreaConstrainingView view;

    public MapAreaPaintFactory(MapAreaConstrainingView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        Paint paint = new Paint();
        MapAreaConstrainingView view = this.view;
        paint.setColor(MapAreaConstrainingView.getOutlineColor(view));
        paint.setStrokeWidth(MapAreaConstrainingView.getOutlineWidth(view));
        // Square caps make line ends project past their end points by half the stroke width.
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
