/*
 * Holds popup menu state as LiveData: loading, visibility, the action items, a dismiss event and a
 * refreshing flag. reset puts every field except dismissEvent back to its initial value, and
 * clears handlers on the old items first.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.actions.ActionItem;
import kotlin.Unit;
import kotlin.collections.EmptyList;

import java.util.List;

public final class PopupMenuViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>(false);
    public final MutableLiveData<List<ActionItem>> items = new MutableLiveData<>(EmptyList.INSTANCE);
    public final MutableLiveData<ConsumableEvent<Unit>> dismissEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(true);

    public final void reset() {
        // LiveData.setValue must run on the main thread, so reset must too.
        loading.setValue(true);
        visible.setValue(false);
        final List<ActionItem> previousItems = items.getValue();
        // Clears each old item's click action and enabled state before the list is replaced, so
        // discarded items no longer hold them.
        if (previousItems != null) for (final ActionItem item : previousItems) {
            item.onClick = null;
            item.isEnabled = null;
        }
        items.setValue(EmptyList.INSTANCE);
        refreshing.setValue(true);
    }
}
