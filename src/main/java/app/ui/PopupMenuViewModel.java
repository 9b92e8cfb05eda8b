package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.h0_2;

import app.menu.ActionItem;
import kotlin.Unit;
import kotlin.collections.EmptyList;

import java.util.List;

public final class PopupMenuViewModel extends ViewModel {

    public final h0_2<Boolean> loading = new h0_2<>(true);
    public final h0_2<Boolean> visible = new h0_2<>(false);
    public final h0_2<List<ActionItem>> items = new h0_2<>(EmptyList.INSTANCE);
    public final h0_2<ConsumableEvent<Unit>> dismissEvent = new h0_2<>();
    public final h0_2<Boolean> refreshing = new h0_2<>(true);

    /**
     * Restores the initial state: loading and refreshing true, visible false, and no items.
     */
    public final void reset() {
        loading.k(true);
        visible.k(false);
        final List<ActionItem> previousItems = items.d();
        // Clears each old item's callback and listener before the list is replaced, so discarded
        // items no longer hold them.
        if (previousItems != null) for (final ActionItem item : previousItems) {
            item.callback = null;
            item.listener = null;
        }
        items.k(EmptyList.INSTANCE);
        refreshing.k(true);
    }
}
