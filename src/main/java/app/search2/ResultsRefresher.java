/*
 * Zero-argument callback that calls showBarcodeScanner on the search view model.
 */
package app.search2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResultsRefresher extends Lambda implements Function0 {
    public final PlaceSearchViewModel viewModel;

    public ResultsRefresher(PlaceSearchViewModel placeSearchViewModel) {
        super(0);
        this.viewModel = placeSearchViewModel;
    }

    @Override
    public final Object invoke() {
        // Returning Unit.INSTANCE meets the Function0 contract expected by Kotlin callers.
        this.viewModel.showBarcodeScanner();
        return Unit.INSTANCE;
    }
}
