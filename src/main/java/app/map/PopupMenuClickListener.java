/*
 * Click handler that opens a popup menu of actions anchored to a view in the map fragment's bottom
 * navigation. It drops the excluded actions and adds one menu item per remaining action, in list
 * order. Each item gets a MenuItemClickListener that runs its action against the same anchor. Runs
 * of adjacent actions with the same group share a menu group id, so dividers can separate them.
 * The shown popup is handed to the fragment through setAppBarHelper, and its dismissal goes to a
 * CredentialEventRelay built for the fragment.
 */
package app.map;

import android.content.Context;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.PopupMenu;

import app.actions.ActionItem;
import app.camera.CredentialEventRelay;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;
import com.esri.mapping.MapFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PopupMenuClickListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Exclusion uses contains, so it depends on how ActionItem defines equality.
     */
    public PopupMenuClickListener(List actions, MapFragment mapFragment, Context context, List excludedActions) {
        this.actions = actions;
        this.mapFragment = mapFragment;
        this.context = context;
        this.excludedActions = excludedActions;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MapFragment.Companion companion = MapFragment.Companion;
        MapFragment mapFragment = this.mapFragment;
        Intrinsics.checkNotNullParameter(mapFragment, "this$0");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        Iterable<ActionItem> actions = this.actions;
        Intrinsics.checkNotNullExpressionValue(actions, "actions");
        // The filter keeps the original order, which fixes both the menu order and the grouping
        // below.
        Collection destination = new ArrayList();
        for (Object element : actions) {
            if (!this.excludedActions.contains((ActionItem) element)) {
                destination.add(element);
            }
        }
        Iterable<ActionItem> filteredActions = (List<ActionItem>) destination;

        View bottomNavigationView = mapFragment.getActionsBottomNavigationView();
        int viewId = 200;
        // findViewById returns null if no descendant has this id, and that value becomes the
        // anchor for the popup and for every item.
        View anchor = bottomNavigationView.findViewById(viewId);

        int styleRes = R.style.popupMenuStyle_Offset_Top;
        // Wrapping the context applies the popupMenuStyle_Offset_Top style to the popup.
        Context themedContext = new ContextThemeWrapper(context, styleRes);
        PopupMenu popupMenu = new PopupMenu(themedContext, anchor);
        MenuBuilder menuBuilder = (MenuBuilder) popupMenu.getMenu();

        // itemIndex doubles as each item's id, so ids run 0, 1, 2 in filtered order. groupId
        // starts at 0 and rises by one at each change of group, so a first action whose group is
        // null stays in group 0.
        int itemIndex = 0;
        int groupId = 0;
        Iterator iterator = filteredActions.iterator();
        String currentGroupId = null;
        while (iterator.hasNext()) {
            Object itemObject = iterator.next();
            int nextIndex = itemIndex + 1;
            // the item index overflowed
            if (itemIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ActionItem actionItem = (ActionItem) itemObject;

            // consecutive actions of the same group share a menu group
            if (!Intrinsics.areEqual(actionItem.group, currentGroupId)) {
                // Example: groups a, a, b, a give group ids 1, 1, 2, 3, because only adjacent
                // equal groups are merged.
                groupId++;
                currentGroupId = actionItem.group;
            }

            String title = actionItem.title;
            // When title is null the name is used, and the same text also becomes the item's
            // content description.
            if (title == null) {
                title = actionItem.name;
            }

            MenuItemImpl newItem = (MenuItemImpl) menuBuilder.add(
                    groupId,
                    itemIndex,
                    0,
                    title
            );
            newItem.setContentDescription(title);
            // Each item runs its own action against the shared anchor through the action-item case
            // of MenuItemClickListener.
            newItem.setOnMenuItemClickListener(new MenuItemClickListener(0, actionItem, anchor));
            itemIndex = nextIndex;
        }

        CredentialEventRelay eventRelay = new CredentialEventRelay(mapFragment, 15);
        // The dismiss listener must be set before show so it also covers this showing.
        popupMenu.setOnDismissListener(eventRelay);

        // Group dividers (API 28 or later) separate the action groups.
        if (Build.VERSION.SDK_INT >= 28) {
            menuBuilder.setGroupDividerEnabled(true);
        }
        popupMenu.setGravity(8388613);

        // Shows the popup; PopupMenu.show() throws IllegalStateException when there is no anchor.
        popupMenu.show();

        // The fragment keeps the shown popup through setAppBarHelper.
        mapFragment.setAppBarHelper(popupMenu);
        return true;
    }

    public final List actions;
    public final MapFragment mapFragment;
    public final Context context;
    public final List excludedActions;
}
