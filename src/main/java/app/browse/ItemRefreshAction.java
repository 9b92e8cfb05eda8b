/*
 * No-argument action that asks the view model to refresh its captured mobile map package item.
 */
package app.browse;

import app.browse2.MobileMapPackageBrowseItem;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ItemRefreshAction extends Lambda<Unit> implements Function0<Unit>
{
    public final BaseBrowseViewModel viewModel;
    public final MobileMapPackageBrowseItem item;
    
    public ItemRefreshAction(final BaseBrowseViewModel viewModel, final MobileMapPackageBrowseItem item) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
    }
    
    @Override
    public final Unit invoke() {
        // The second argument is true on every call; the action adds no condition of its own.
        this.viewModel.refreshItem(this.item, true);
        return Unit.INSTANCE;
    }
}
