/*
 * Sorts basemap list items so the item whose basemap is the view model's selected basemap comes
 * before the others, and orders the rest by title without regard to case. The selection is read
 * from the view model on every comparison.
 */
package app.basemaps;

import app.offline.BasemapInfo;

import com.esri.arcgisruntime.mapping.Basemap;

import java.util.Comparator;

/* Orders the selected basemap first, the rest by title. */
public final class BasemapListComparator implements Comparator {
    public final BasemapsViewModel viewModel;

    public BasemapListComparator(BasemapsViewModel basemapsViewModel) {
        this.viewModel = basemapsViewModel;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int result;
        BasemapListItem basemapListItem = (BasemapListItem) obj;
        BasemapListItem basemapListItem2 = (BasemapListItem) obj2;
        BasemapsViewModel viewModel = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Basemap basemap = basemapListItem.basemapItem.basemap;
        BasemapInfo basemapInfo = viewModel.selectedBasemap;
        // Basemaps are matched by reference, not by equals. With no selection, both sides are
        // compared against null.
        if (basemap != (basemapInfo != null ? basemapInfo.basemap : null)) {
            Basemap basemap2 = basemapListItem2.basemapItem.basemap;
            // Example: comparing "Topographic" with the selected "Streets" gives 1, so Streets
            // moves ahead. For two unselected items, "oceans" and "Imagery" order as "Imagery"
            // first.
            result = basemap2 == (basemapInfo != null ? basemapInfo.basemap : null) ? 1 : kotlin.text.StringsKt.compareTo(basemapListItem.title, basemapListItem2.title, true);
        } else {
            result = -1;
        }
        return result;
    }
}
