/*
 * Action that asks the map areas view model to confirm an update of the held map area item.
 */
package app.browse;

import app.browse2.MapAreaBrowseItem;
import app.browse2.DataSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProcessMapItemAction extends Lambda implements Function0 {
    public final MapAreasViewModel $viewModel;
    public final MapAreaBrowseItem<?> $mapItem;

    public ProcessMapItemAction(MapAreasViewModel mapAreasViewModel, MapAreaBrowseItem<?> mapAreaBrowseItem) {
        super(0);
        this.$viewModel = mapAreasViewModel;
        this.$mapItem = mapAreaBrowseItem;
    }

    @Override
    public final Object invoke() {
        // The item is cast to DataSource, so invoking this for a map area item that is not a
        // DataSource throws ClassCastException.
        DataSource<?> dataSource = (DataSource<?>) this.$mapItem;
        this.$viewModel.confirmMapUpdate(dataSource);
        return Unit.INSTANCE;
    }
}
