/*
 * Copies a tracks item flag into a mediator whenever a watched Boolean changes, ignoring the
 * emitted value. Selector 0 publishes whether sharing is active, and every other selector
 * publishes whether the item is active.
 */
package app.browse2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class StateObserver implements Observer {
    public final MediatorLiveData mediator;
    public final TracksBrowseItem item;
    public final int selector;

    /**
     * The selector is fixed at construction, so one instance always feeds the same flag; the
     * mediator and item are null-checked only when a change arrives.
     */
    public StateObserver(MediatorLiveData mediator, TracksBrowseItem item, int selector) {
        this.selector = selector;
        this.mediator = mediator;
        this.item = item;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                MediatorLiveData this_apply = (MediatorLiveData) this.mediator;
                TracksBrowseItem this$0 = (TracksBrowseItem) this.item;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this_apply.setValue(TracksBrowseItem.isSharingActive(this$0));
                return;
            // Any selector other than 0, for example 1 or -1, takes this branch.
            default:
                MediatorLiveData this_apply2 = (MediatorLiveData) this.mediator;
                TracksBrowseItem this$02 = (TracksBrowseItem) this.item;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this_apply2.setValue(TracksBrowseItem.isActive(this$02));
                return;
        }
    }
}
