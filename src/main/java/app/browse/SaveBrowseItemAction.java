/*
 * A no-argument action that asks the browse list view model to save its item each time it is
 * invoked; it returns Unit and keeps nothing besides the two captured references.
 */
package app.browse;

public final class SaveBrowseItemAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final app.browse2.BrowseItem<?> item;

    public final BrowseListViewModel viewModel;

    @Override
    public final Object invoke() {
        this.viewModel.saveItem(this.item);
        return kotlin.Unit.INSTANCE;
    }

    public SaveBrowseItemAction(final BrowseListViewModel viewModel, final app.browse2.BrowseItem<?> item) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
    }
}
