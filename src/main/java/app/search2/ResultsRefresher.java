package app.search2;

import be.Function0;
import ce.Lambda;
import rd.Unit;

/**
 * Action that opens the barcode scanner through the view model.
 */
public final class ResultsRefresher extends Lambda implements Function0 {
    public final PlaceSearchViewModel viewModel;

    public ResultsRefresher(PlaceSearchViewModel placeSearchViewModel) {
        super(0);
        this.viewModel = placeSearchViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.showBarcodeScanner();
        return Unit.INSTANCE;
    }
}
