package app.browse;

import app.editing.e7_2;

public final class ForwardBrowseItemAction extends ce.Lambda implements be.Function0 {
    public final app.browse2.BrowseItem<?> item;

    public final BrowseViewModel2 viewModel;

    @Override
    public final Object r() {
        // Hands the item to itemEvents through e7_2.p0 each time this is invoked.
        e7_2.p0(this.viewModel.itemEvents, this.item);
        return rd.Unit.a;
    }

    public ForwardBrowseItemAction(final BrowseViewModel2 viewModel, final app.browse2.BrowseItem<?> item) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
    }
}
