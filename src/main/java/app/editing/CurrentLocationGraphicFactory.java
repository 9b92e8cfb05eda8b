/*
 * Builds the map graphic for the current location when invoked: a point with NaN coordinates, so
 * it carries no real position yet, drawn with the view model's location symbol at z-index 2.
 */
package app.editing;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentLocationGraphicFactory extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public CurrentLocationGraphicFactory(final EditFeatureViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        final Graphic graphic = new Graphic(new Point(Double.NaN, Double.NaN), this.viewModel.locationSymbol);
        graphic.setZIndex(2);
        return graphic;
    }
}
