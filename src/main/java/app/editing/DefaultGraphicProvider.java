/*
 * Lazily builds the marker graphic for the edit view model, using the view model's marker symbol.
 */
package app.editing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;

public final class DefaultGraphicProvider extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public DefaultGraphicProvider(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // NaN coordinates give the point no real location, so the graphic shows nothing until its
        // geometry is replaced. Z-index 4 draws it above graphics with a lower z-index in the same
        // overlay.
        Graphic graphic = new Graphic(new Point(Double.NaN, Double.NaN), this.viewModel.markerSymbol);
        graphic.setZIndex(4);
        return graphic;
    }
}
