/*
 * Menu provider that empties the menu it is given and handles no item selections.
 */
package com.esri.fieldmaps.profile;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import kotlin.jvm.internal.Intrinsics;

// Removes all activity menu items while the upload screen is shown.
public final class ClearMenuProvider implements MenuProvider {
    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Returning false leaves the selection to the activity and to any other menu providers.
        return false;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
        // This drops every item that was already in the menu when this provider runs.
        menu.clear();
    }
}
