/*
 * A deferred action that, when invoked, asks the browse list view model to open the data item of a
 * mobile map package browse entry, passing false as openItem's second argument.
 */
package app.browse;

import app.browse2.MobileMapPackageBrowseItem;
import app.offline2.DataItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapSetupAction extends Lambda implements Function0 {
    public final BrowseListViewModel viewModel;
    public final MobileMapPackageBrowseItem browseItem;

    public MapSetupAction(BrowseListViewModel browseListViewModel, MobileMapPackageBrowseItem mobileMapPackageBrowseItem) {
        super(0);
        this.viewModel = browseListViewModel;
        this.browseItem = mobileMapPackageBrowseItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // dataItem is read when the action runs, not when it is constructed.
        DataItem item = this.browseItem.dataItem;
        BrowseListViewModel browseListViewModel = this.viewModel;
        browseListViewModel.openItem(item, false);
        // Returns Unit to satisfy Function0; callers get no meaningful result.
        return Unit.INSTANCE;
    }
}
