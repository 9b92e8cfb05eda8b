/*
 * One click handler for menu items that serves two cases, chosen by actionType. The value 0 runs
 * an ActionItem against a view; any other value passes a LayerItemModel to a callback. payload and
 * target are untyped, so the caller must pair them correctly with actionType, or the click fails
 * with ClassCastException. Both branches report the click as handled.
 */
package app.map;

import android.view.MenuItem;
import android.view.View;

import app.actions.ActionItem;
import app.relatedrecords.LayerItemModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.esri.mapping.MapFragment;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    /**
     * For actionType 0, payload must be an ActionItem and target a View, which may be null.
     * Otherwise payload must be a Function1 that accepts a LayerItemModel, and target must be that
     * model.
     */
    public MenuItemClickListener(final int n, final Object payload, final Object target) {
        this.actionType = n;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final int n = this.actionType;
        final Object payload = this.payload;
        final Object target = this.target;
        switch (n) {
            case 0: // runs an action item anchored to a view
                final ActionItem actionItem = (ActionItem) payload;
                final MapFragment.Companion companion = MapFragment.Companion;
                // target is not null-checked here, so a missing anchor view reaches execute as
                // null.
                Intrinsics.checkNotNullParameter(actionItem, "$actionMenuItem");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                actionItem.execute((View) target);
                return true;
            default: // passes the layer item to the item action callback
                final Function1 function1 = (Function1) payload;
                final LayerItemModel layerItemModel = (LayerItemModel) target;
                // In this branch a null callback, model or menu item throws before the callback
                // runs.
                Intrinsics.checkNotNullParameter(function1, "$doItemAction");
                Intrinsics.checkNotNullParameter(layerItemModel, "$actionMenuItem");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                function1.invoke(layerItemModel);
                return true;
        }
    }

    public final int actionType;
    public final Object payload;
    public final Object target;
}
