/*
 * Builds a new stroke Paint on each call, using the view's recognized border color.
 */
package app.scanner.viewmodel;

import android.graphics.Paint;

import com.esri.utilities.barcodescanner.ViewfinderView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stroke for the viewfinder's full outline once a code is recognized.
 */
public final class RecognizedPaintSource extends Lambda<Paint> implements Function0<Paint> {
    public final ViewfinderView view;

    public RecognizedPaintSource(ViewfinderView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Paint invoke() {
        // Stroke width scales with screen density; for example, 4 dp at density 2.5 is 10 px.
        return ViewfinderPaintSource.strokePaint(view, ViewfinderView.viewfinderRecognizedBorderColorOf(view));
    }
}
