/*
 * Click handler for a menu item that runs one ActionItem. It passes the action the view with the
 * stored id, looked up inside the map fragment's actions bottom navigation view. All three values
 * are fixed at construction, each click repeats the same lookup, and the click is always reported
 * as handled.
 */
package app.map;

import android.view.MenuItem;
import android.view.View;

import app.actions.ActionItem;

import kotlin.jvm.internal.Intrinsics;

import com.esri.mapping.MapFragment;

public final class ActionMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public ActionMenuItemClickListener(ActionItem actionMenuItem, MapFragment mapFragment, int viewId) {
        this.actionMenuItem = actionMenuItem;
        this.mapFragment = mapFragment;
        this.viewId = viewId;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MapFragment.Companion companion = MapFragment.Companion;
        ActionItem actionMenuItem = this.actionMenuItem;
        // The Kotlin null checks throw NullPointerException if the action, the fragment or the
        // clicked item is null, before any view lookup happens.
        Intrinsics.checkNotNullParameter(actionMenuItem, "$actionMenuItem");
        MapFragment mapFragment = this.mapFragment;
        Intrinsics.checkNotNullParameter(mapFragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        View bottomNavigationView = mapFragment.getActionsBottomNavigationView();
        int viewId = this.viewId;
        // findViewById returns null when no descendant has viewId, and that null is passed on to
        // execute unchanged.
        actionMenuItem.execute(bottomNavigationView.findViewById(viewId));
        return true;
    }

    public final ActionItem actionMenuItem;
    public final MapFragment mapFragment;
    public final int viewId;
}
