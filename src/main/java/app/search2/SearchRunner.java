/*
 * Zero-argument callback that reads the itemId of the current map item from the search view
 * model's data source. It passes that id, together with the context from ContextUtils, to
 * openInframarkerLink.
 */
package app.search2;

import app.featureutils.AppHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.util2.ContextUtils;

public final class SearchRunner extends Lambda implements Function0 {
    public final PlaceSearchViewModel viewModel;

    public SearchRunner(PlaceSearchViewModel placeSearchViewModel) {
        super(0);
        this.viewModel = placeSearchViewModel;
    }

    @Override
    public final Object invoke() {
        PlaceSearchViewModel placeSearchViewModel = this.viewModel;
        // The map item is read at call time, so the link reflects the map that is open when the
        // callback runs.
        String link = placeSearchViewModel.getDataSource().getMapItem().getValue().itemId;
        AppHelpers.FeatureQueryUtil.INSTANCE.openInframarkerLink(ContextUtils.getContext(placeSearchViewModel), link);
        return Unit.INSTANCE;
    }
}
