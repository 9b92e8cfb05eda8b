/*
 * Action that selects the held map area item by writing it into the view model's
 * selectedItemState, so observers of that state receive it.
 */
package app.browse;

import androidx.lifecycle.MutableLiveData;
import app.browse2.MapAreaBrowseItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostItemAction extends Lambda implements Function0 {
    public final MapAreasViewModel $viewModel;
    public final MapAreaBrowseItem<?> $mapItem;

    public PostItemAction(MapAreasViewModel mapAreasViewModel, MapAreaBrowseItem<?> mapAreaBrowseItem) {
        super(0);
        this.$viewModel = mapAreasViewModel;
        this.$mapItem = mapAreaBrowseItem;
    }

    @Override
    public final Object invoke() {
        MutableLiveData setValue = (MutableLiveData) this.$viewModel.selectedItemState;
        MapAreaBrowseItem<?> mapAreaBrowseItem = this.$mapItem;
        // LiveData.setValue must run on the main thread; invoking this action from a background
        // thread throws.
        setValue.setValue(mapAreaBrowseItem);
        return Unit.INSTANCE;
    }
}
