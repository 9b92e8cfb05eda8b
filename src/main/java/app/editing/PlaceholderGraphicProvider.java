/*
 * Builds a new map graphic on every invoke, using the view model's marker symbol at a point whose
 * x and y are NaN and which therefore has no drawable location.
 */
package app.editing;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderGraphicProvider extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public PlaceholderGraphicProvider(EditFeatureViewModel editFeatureViewModel) {
        super(0);
        this.viewModel = editFeatureViewModel;
    }

    @Override
    public final Object invoke() {
        Graphic graphic = new Graphic(new Point(Double.NaN, Double.NaN), this.viewModel.markerSymbol);
        // A z-index of 3 draws this graphic above graphics in the same overlay that have a lower
        // z-index.
        graphic.setZIndex(3);
        return graphic;
    }
}
