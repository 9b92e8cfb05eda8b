/*
 * Handles taps in a SelectionPopup's list. Taps on rows that are not a SelectableItem are ignored.
 * A tap on a SelectableItem dismisses the popup and then calls that item's onClick with the tapped
 * view. When the popup's multiSelect flag is set, every other selectable item is first deselected
 * and the tapped one is selected.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Iterator;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectionPopup owner;
    
    public PopupItemClickListener(SelectionPopup selectionPopup) {
        this.owner = selectionPopup;
    }
    
    @Override
    public void onItemClick(AdapterView adapterView , View view , int i , long id) {
        SelectionPopup popup = this.owner;
        Intrinsics.checkNotNullParameter(popup, "this$0");
        ListItem item = popup.items.get(i);
        if (item instanceof SelectableItem) {
            SelectableItem selectableItem = (SelectableItem)item;
            if (popup.multiSelect) {
                // minus removes only the first element equal to the tapped item, and the rest are
                // cleared before it is set, so exactly one item ends up selected.
                List list = kotlin.collections.CollectionsKt.minus((Iterable)popup.items, selectableItem);
                ArrayList arrayList = new ArrayList();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (element instanceof SelectableItem) {
                        arrayList.add(element);
                    }
                }
                Iterator iterator2 = arrayList.iterator();
                while (iterator2.hasNext()) {
                    ((SelectableItem)iterator2.next()).selected.setValue(Boolean.FALSE);
                }
                selectableItem.selected.setValue(Boolean.TRUE);
            }
            // Dismissing first means onClick runs with the popup already closed.
            popup.dismiss();
            Function1<View, Unit> onClick = selectableItem.onClick;
            Intrinsics.checkNotNullExpressionValue(view, "view");
            onClick.invoke(view);
        }
    }
}
