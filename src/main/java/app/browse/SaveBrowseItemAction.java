package app.browse;

/**
 * Passes the captured item to saveItem each time it is invoked, then returns Unit.
 */
public final class SaveBrowseItemAction extends ce.Lambda implements be.Function0 {
    public final app.browse2.BrowseItem<?> item;

    public final BrowseViewModel2 viewModel;

    @Override
    public final Object r() {
        this.viewModel.saveItem(this.item);
        return rd.Unit.a;
    }

    public SaveBrowseItemAction(final BrowseViewModel2 viewModel, final app.browse2.BrowseItem<?> item) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
    }
}
