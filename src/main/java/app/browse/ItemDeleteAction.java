/*
 * No-argument action that sends its captured mobile map package item into the view model's
 * detailRequests through CoroutineLauncher.sendRequest.
 */
package app.browse;

import app.browse2.MobileMapPackageBrowseItem;
import app.editing.CoroutineLauncher;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ItemDeleteAction extends Lambda<Unit> implements Function0<Unit>
{
    public final BaseBrowseViewModel viewModel;
    public final MobileMapPackageBrowseItem item;
    
    public ItemDeleteAction(final BaseBrowseViewModel viewModel, final MobileMapPackageBrowseItem item) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
    }
    
    @Override
    public final Unit invoke() {
        // The item fixed at construction is what gets sent, so each action instance is tied to one
        // item; invoke returns Unit.
        CoroutineLauncher.sendRequest(this.viewModel.detailRequests, this.item);
        return Unit.INSTANCE;
    }
}
