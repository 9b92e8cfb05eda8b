package app.browse;

import androidx.lifecycle.MutableLiveData;
import app.browse2.MapAreaBrowseItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Menu action that selects the item by writing it into selectedItemState.
 */
public final class PostItemAction extends Lambda implements Function0 {
    public final MapAreasViewModel $viewModel;
    public final MapAreaBrowseItem<?> $mapItem;

    public PostItemAction(MapAreasViewModel mapAreasViewModel, MapAreaBrowseItem<?> browseItem2) {
        super(0);
        this.$viewModel = mapAreasViewModel;
        this.$mapItem = browseItem2;
    }

    @Override
    public final Object invoke() {
        MutableLiveData setValue = (MutableLiveData) this.$viewModel.selectedItemState;
        MapAreaBrowseItem<?> browseItem2 = this.$mapItem;
        // setValue has to run on the main thread; it notifies observers at once.
        setValue.setValue(browseItem2);
        return Unit.INSTANCE;
    }
}
