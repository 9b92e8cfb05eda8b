/*
 * Chooses a row layout for each item of the browse list by the item's runtime type, on top of a
 * data-binding list adapter.
 */
package app.browse;

import com.esri.fieldmaps.R;

public final class BrowseAdapter extends app.ui.DataBindingListAdapter<Object> {
    @Override
    public final int getItemViewType(int position) {
        final Object item = getItem(position);
        // The type checks run in order, so an item matching several types gets the first match;
        // anything else falls back to the plain browse row.
        return ((item instanceof app.ui.TitledToggleItem)
                ? R.layout.browse_header
                : ((item instanceof app.browse2.TracksBrowseItem)
                        ? R.layout.tracks_browse_item
                        : ((item instanceof app.browse2.DownloadableBrowseItem) ? R.layout.offline_browse_item : R.layout.browse_item)));
    }

    public BrowseAdapter(final androidx.lifecycle.LifecycleOwner fragmentManager,
            final BrowseListViewModel viewModel) {
        super(fragmentManager, 2);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }
}
