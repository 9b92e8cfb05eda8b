/*
 * A list row with a label, an optional icon, a divider flag, a click handler and a live selected
 * flag, which views observe and PopupItemClickListener rewrites.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableItem extends ListItem {
    public final boolean isDivider;
    public final Function1<View, Unit> onClick;
    public final androidx.lifecycle.MutableLiveData<Boolean> selected;

    // mask bit 2 drops the icon, bit 4 drops the selected state
    public SelectableItem(String label, Drawable icon, boolean isSelected, Function1 onClick, int mask) {
        // For example, mask 6 gives a null icon and an unselected item whatever was passed; this
        // form always sets isDivider to false.
        this(label, (mask & 2) != 0 ? null : icon, (mask & 4) != 0 ? false : isSelected, false, onClick);
    }

    public SelectableItem(String label, Drawable icon, boolean isSelected, boolean isDivider, Function1<? super View, Unit> onClick) {
        super(label, icon);
        Intrinsics.checkNotNullParameter(label, "text");
        this.isDivider = isDivider;
        this.onClick = (Function1<View, Unit>) onClick;
        this.selected = new androidx.lifecycle.MutableLiveData<>(Boolean.valueOf(isSelected));
    }
}
