package app.browse;

import app.editing.e7_2;

public final class ForwardBrowseItemAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final app.browse2.BrowseItem<?> item;

    public final BrowseViewModel2 viewModel;

    @Override
    public final Object invoke() {
        // Hands the item to itemEvents through e7_2.p0 each time this is invoked.
        e7_2.p0(this.viewModel.itemEvents, this.item);
        return kotlin.Unit.INSTANCE;
    }

    public ForwardBrowseItemAction(final BrowseViewModel2 viewModel, final app.browse2.BrowseItem<?> item) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
    }
}
