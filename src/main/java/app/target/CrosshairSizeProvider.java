package app.target;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;
import com.esri.fieldmaps.views.LocationTargetView;

public final class CrosshairSizeProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final LocationTargetView view;

    public CrosshairSizeProvider(LocationTargetView view, int mode) {
        super(0);
        this.mode = mode;
        this.view = view;
    }

    /**
     * Mode 0 never reaches this through invoke(), so the outer crosshair size applies only to modes
     * other than 0 and 1; the float dimension is truncated toward zero when cast to int.
     */
    public final Integer getCrosshairSize() {
        int mode = this.mode;
        View view = this.view;
        switch (mode) {
            case 1:
                return (int) view.getContext().getResources().getDimension(R.dimen.target_inner_crosshair_size);
            default:
                return (int) view.getContext().getResources().getDimension(R.dimen.target_outer_crosshair_size);
        }
    }

    /**
     * The return type changes with mode: 0 yields a new Paint and any other mode yields an Integer
     * size, so callers must cast to match the mode they built.
     */
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    // Paint that clears the pixels it draws over
                    Paint paint = new Paint();
                    Context context = view.getContext();
                    paint.setColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.transparent));
                    // CLEAR sets the covered pixels to fully transparent whatever colour is set,
                    // so drawing with this paint punches holes in the layer.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    return paint;
                }
            case 1:
                return getCrosshairSize();
            default:
                return getCrosshairSize();
        }
    }
}
