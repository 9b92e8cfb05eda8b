/*
 * No-argument action that hands its captured mobile map package item to the view model's
 * removeItem.
 */
package app.browse;

import app.browse2.MobileMapPackageBrowseItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ItemRemoveAction extends Lambda<Unit> implements Function0<Unit>
{
    public final BaseBrowseViewModel viewModel;
    public final MobileMapPackageBrowseItem item;
    
    public ItemRemoveAction(final BaseBrowseViewModel viewModel, final MobileMapPackageBrowseItem item) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
    }
    
    @Override
    public final Unit invoke() {
        // Each instance is tied to the one item it was built with; invoke returns Unit after the
        // call.
        this.viewModel.removeItem(this.item);
        return Unit.INSTANCE;
    }
}
