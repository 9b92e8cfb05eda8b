/*
 * Recomputes a tracks item's sharing status text into a mediator whenever a watched Boolean
 * changes. The emitted flag is ignored: each change reads the text from the companion's
 * getSharingStatusText with the stored item and context, so the mediator follows the item's state
 * at that moment. Selector 0 and every other selector run the same steps.
 */
package app.browse2;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ContextRefreshObserver implements Observer {
    public final MediatorLiveData mediator;
    public final TracksBrowseItem item;
    public final Context context;
    /**
     * Picks a switch branch, but both branches are identical, so any int gives the same behavior.
     */
    public final int selector;

    /**
     * Nothing is checked for null here; the not-null checks on the mediator, item and context run
     * only when a change arrives, and any of them failing stops the text from being computed.
     */
    public ContextRefreshObserver(MediatorLiveData mediator, TracksBrowseItem item, Context context, int selector) {
        this.selector = selector;
        this.mediator = mediator;
        this.item = item;
        this.context = context;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                MediatorLiveData this_apply = (MediatorLiveData) this.mediator;
                TracksBrowseItem this$0 = (TracksBrowseItem) this.item;
                Context context = (Context) this.context;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                this_apply.setValue(TracksBrowseItem.Companion.getSharingStatusText(this$0, context));
                return;
            default:
                MediatorLiveData this_apply2 = (MediatorLiveData) this.mediator;
                TracksBrowseItem this$02 = (TracksBrowseItem) this.item;
                Context context2 = (Context) this.context;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(context2, "$context");
                this_apply2.setValue(TracksBrowseItem.Companion.getSharingStatusText(this$02, context2));
                return;
        }
    }
}
