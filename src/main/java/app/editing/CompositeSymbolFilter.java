/*
 * Predicate that keeps only graphics whose symbol is the same instance as the view model's
 * markerSymbol. The comparison is by reference, and a non-Graphic argument throws
 * ClassCastException.
 */
package app.editing;

import com.esri.arcgisruntime.mapping.view.Graphic;

import java.util.function.Predicate;

public final class CompositeSymbolFilter implements Predicate {
    public final EditFeatureViewModel viewModel;

    public CompositeSymbolFilter(EditFeatureViewModel editFeatureViewModel) {
        this.viewModel = editFeatureViewModel;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ((Graphic) obj).getSymbol() == this.viewModel.markerSymbol;
    }
}
