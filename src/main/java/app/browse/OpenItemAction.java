/*
 * Action that, when invoked, asks the map areas view model to confirm removal of the held map area
 * item. Whatever follows is left to confirmRemoveItem.
 */
package app.browse;

import app.browse2.MapAreaBrowseItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenItemAction extends Lambda implements Function0 {
    public final MapAreasViewModel $viewModel;
    public final MapAreaBrowseItem<?> $mapItem;

    public OpenItemAction(MapAreasViewModel mapAreasViewModel, MapAreaBrowseItem<?> mapAreaBrowseItem) {
        super(0);
        this.$viewModel = mapAreasViewModel;
        this.$mapItem = mapAreaBrowseItem;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.confirmRemoveItem(this.$mapItem);
        return Unit.INSTANCE;
    }
}
