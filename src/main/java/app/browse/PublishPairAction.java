/*
 * Action that posts an event to the view model's browseItems. The event carries the held map area
 * item's data item together with a sync error description.
 */
package app.browse;

import app.browse2.MapAreaBrowseItem;
import app.editing.CoroutineLauncher;
import app.offline.SyncErrorDescription;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PublishPairAction extends Lambda implements Function0 {
    public final MapAreasViewModel $viewModel;
    public final MapAreaBrowseItem<?> $mapItem;
    /**
     * Sent as the second half of the pair; it is fixed at construction.
     */
    public final SyncErrorDescription $pairValue;

    public PublishPairAction(MapAreasViewModel mapAreasViewModel, MapAreaBrowseItem<?> mapAreaBrowseItem, SyncErrorDescription syncErrorDescription) {
        super(0);
        this.$viewModel = mapAreasViewModel;
        this.$mapItem = mapAreaBrowseItem;
        this.$pairValue = syncErrorDescription;
    }

    @Override
    public final Object invoke() {
        // The pair holds dataItem and not the MapAreaBrowseItem wrapper itself.
        CoroutineLauncher.postEvent(this.$viewModel.browseItems, new Pair<>(this.$mapItem.dataItem, this.$pairValue));
        return Unit.INSTANCE;
    }
}
