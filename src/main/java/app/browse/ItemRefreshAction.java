package app.browse;

import app.browse2.MobileMapPackageBrowseItem;
import ce.Lambda;
import be.Function0;
import rd.Unit;

/**
 * Refreshes one package item; the true flag is passed on every call.
 */
public final class ItemRefreshAction extends Lambda implements Function0<Unit>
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
        this.viewModel.refreshItem(this.item, true);
        return Unit.INSTANCE;
    }
}
