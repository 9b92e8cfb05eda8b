/*
 * Each call builds a new Graphic with the view model's current selected symbol at a point whose x
 * and y are NaN, so the graphic has a symbol but no usable position.
 */
package app.editing;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.view.Graphic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectedSymbolGraphicProvider extends Lambda implements Function0 {
    public final EditFeatureViewModel viewModel;

    public SelectedSymbolGraphicProvider(EditFeatureViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return new Graphic(new Point(Double.NaN, Double.NaN), viewModel.getSelectedSymbol());
    }
}
