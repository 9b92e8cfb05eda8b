package callbacks;

import androidx.lifecycle.Observer;

import app.layers.LayerListItemViewModel;

import com.esri.mapping.tools.bookmarks.BookmarksFragment;
import com.esri.mapping.tools.layers.LayersFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class for several sheets' observers; id picks the case, and target must be of the
 * case's class.
 */
public final class FeatureFormManager implements Observer<Object> {
    public final Object target;
    public final int id;

    public FeatureFormManager(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.id) {
            // The bookmarks list while the map moves to a picked bookmark (the view model's
            // navigating flag): the sheet collapses so that the map's move can be seen.
            case 13:
                BookmarksFragment bookmarksFragment = (BookmarksFragment) this.target;
                Intrinsics.checkNotNullParameter(bookmarksFragment, "this$0");
                BottomSheetHelper helper = bookmarksFragment.bottomSheetHelper;
                BottomSheetFragment.SheetController sheetController = helper != null ? helper.sheetController : null;
                if (Boolean.TRUE.equals(value) && sheetController != null) {
                    sheetController.collapseSheet();
                }
                return;
            // The layers list (LayersFragment's second observer of layerItems): each listed layer's
            // load error sets its row's subtitle; the list is rebuilt on every load.
            case 15:
                LayersFragment layersFragment = (LayersFragment) this.target;
                List items = (List) value;
                int layersDefaultIndex = LayersFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(layersFragment, "this$0");
                for (Object item : items) {
                    if (item instanceof LayerListItemViewModel) {
                        LayerListItemViewModel listItem = (LayerListItemViewModel) item;
                        listItem.layerInfo.getLoadErrorLiveData().observe(layersFragment.getViewLifecycleOwner(), throwable -> layersFragment.showLoadError(listItem, throwable));
                    }
                }
                return;
        }
    }
}
