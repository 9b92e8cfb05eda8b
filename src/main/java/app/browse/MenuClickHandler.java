/*
 * A popup menu click listener that runs the action of the menu definition entry matched by the
 * clicked item's id. Both kind branches perform the same lookup and invoke.
 */
package app.browse;

import android.view.MenuItem;

import com.esri.fieldmaps.markup.MarkupLayersFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickHandler implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final PopupMenuDefinition menuDefinition;

    public MenuClickHandler(PopupMenuDefinition popupMenuDefinition, int kind) {
        this.kind = kind;
        this.menuDefinition = popupMenuDefinition;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                int i = BrowseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.menuDefinition, "$menuDefinition");
                // The menu item id doubles as the lookup key into items, so menu items need ids
                // that match entries in the definition, or there is no action to invoke.
                this.menuDefinition.items.get(menuItem.getItemId()).action.invoke();
                // Returning true marks the click as consumed.
                return true;
            default:
                int markupIndex = MarkupLayersFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.menuDefinition, "$menuDefinition");
                this.menuDefinition.items.get(menuItem.getItemId()).action.invoke();
                return true;
        }
    }
}
