/*
 * Writes the localized sharing status of a tracks item into a mediator on every Boolean change it
 * observes, recomputing the text from the stored item and context rather than from the emitted
 * value. Both switch branches perform the same work, so the selector does not alter the result.
 */
package app.browse2;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ContextStateObserver implements Observer {
    public final MediatorLiveData mediator;
    public final TracksBrowseItem item;
    public final Context context;
    /**
     * Selects a branch, and since the branches match, every selector, for example 0, 1 or -1,
     * yields the same text.
     */
    public final int selector;

    /**
     * Only stores its arguments; a null mediator, item or context surfaces later, as a failed
     * check on the first change.
     */
    public ContextStateObserver(MediatorLiveData mediator, TracksBrowseItem item, Context context, int selector) {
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
