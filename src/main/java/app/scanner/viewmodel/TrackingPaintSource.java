/*
 * Builds a new yellow stroke Paint on each call, with the shared viewfinder stroke width.
 */
package app.scanner.viewmodel;

import android.graphics.Paint;

import com.esri.utilities.barcodescanner.ViewfinderView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stroke for the debug tracking rectangle.
 */
public final class TrackingPaintSource extends Lambda<Paint> implements Function0<Paint> {
    public final ViewfinderView view;

    public TrackingPaintSource(ViewfinderView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Paint invoke() {
        // At density 3 the 4 dp stroke is 12 px wide.
        return ViewfinderPaintSource.strokePaint(view, android.graphics.Color.YELLOW);
    }
}
