/*
 * Clears the browse fragment's current selection by setting its selection state to null, then
 * drops the fragment's dialog reference. It returns Unit so it can serve as a no-argument dismiss
 * callback.
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSelectionAction extends Lambda implements Function0 {
    public final BrowseFragment<BrowseListViewModel> itemsSource;

    public ClearSelectionAction(BrowseFragment<BrowseListViewModel> browseFragment) {
        super(0);
        this.itemsSource = browseFragment;
    }

    @Override
    public final Object invoke() {
        BrowseFragment<BrowseListViewModel> browseFragment = this.itemsSource;
        browseFragment.getBrowseViewModel().selectedItemState.setValue(null);
        browseFragment.alertDialog = null;
        return Unit.INSTANCE;
    }
}
