/*
 * Deferred action that, when invoked, passes the chosen item to the view model's onItemSelected
 * and returns Unit. The stored data source is cast to DownloadableBrowseItem only at invoke time,
 * so a data source of another type fails with ClassCastException then rather than at construction.
 */
package app.browse;

import app.browse2.DataSource;

import app.browse2.DownloadableBrowseItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectionAction extends Lambda implements Function0 {
    public final BrowseViewModel this$0;
    public final DataSource<?> $selectedItem;

    public ItemSelectionAction(BrowseViewModel BrowseViewModel, DataSource<?> dataSource) {
        super(0);
        this.this$0 = BrowseViewModel;
        this.$selectedItem = dataSource;
    }

    @Override
    public final Object invoke() {
        this.this$0.onItemSelected((DownloadableBrowseItem) this.$selectedItem);
        return Unit.INSTANCE;
    }
}
