/*
 * A modal popup list over a fixed list of items. It draws the items through ListItemAdapter and
 * sends row taps to PopupItemClickListener, which reads the items and the multiSelect flag stored
 * here.
 */
package app.ui;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SelectionPopup extends androidx.appcompat.widget.ListPopupWindow {
    public final List<ListItem> items;
    public final boolean multiSelect;
    
    public SelectionPopup(List<? extends ListItem> list , boolean multiSelect , Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = (List)list;
        this.multiSelect = multiSelect;
        // The adapter and the click listener share the same list, so a tapped position indexes the
        // item that was drawn.
        setAdapter((ListAdapter)new ListItemAdapter(list));
        final PopupItemClickListener r = new PopupItemClickListener(this);
        setOnItemClickListener((AdapterView.OnItemClickListener)r);
        // Modal, focusable popup, so it receives key input and outside taps dismiss it.
        setModal(true);
    }
}
