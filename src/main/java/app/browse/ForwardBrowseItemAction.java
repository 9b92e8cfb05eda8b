/*
 * A no-argument action that passes its browse item to the list view model's itemEvents through
 * CoroutineLauncher.postEvent, to be handled by whatever collects those events.
 */
package app.browse;

import app.editing.CoroutineLauncher;

public final class ForwardBrowseItemAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final app.browse2.BrowseItem<?> item;

    public final BrowseListViewModel viewModel;

    @Override
    public final Object invoke() {
        // Hands the item to itemEvents each time this is invoked.
        CoroutineLauncher.postEvent(this.viewModel.itemEvents, this.item);
        return kotlin.Unit.INSTANCE;
    }

    public ForwardBrowseItemAction(final BrowseListViewModel viewModel, final app.browse2.BrowseItem<?> item) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
    }
}
