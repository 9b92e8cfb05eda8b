package app.scanner.viewmodel;

import android.graphics.Paint;

import com.esri.utilities.barcodescanner.ViewfinderView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stroke for the viewfinder's corner brackets, in the border color.
 */
public final class ViewfinderPaintSource extends Lambda<Paint> implements Function0<Paint> {
    public final ViewfinderView view;

    public ViewfinderPaintSource(ViewfinderView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Paint invoke() {
        return strokePaint(view, ViewfinderView.viewfinderBorderColorOf(view));
    }

    /** The viewfinder's 4 dp anti-aliased stroke in the given colour (its outlines and the tracking rectangle). */
    static Paint strokePaint(ViewfinderView view, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(view.getResources().getDisplayMetrics().density * 4F);
        paint.setColor(color);
        return paint;
    }
}
