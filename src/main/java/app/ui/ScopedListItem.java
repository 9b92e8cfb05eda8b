package app.ui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Base class for view models bound in RecyclerViews/ListViews that need background work connected
 * to their item.
 */
public abstract class ScopedListItem {

    public final CoroutineScope coroutineScope;
    public final Context context;

    /**
     * Both arguments must be non-null. coroutineScope is for background work tied to this item.
     */
    public ScopedListItem(final Context context, final CoroutineScope coroutineScope) {
        super();
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(context, "context");
        this.coroutineScope = coroutineScope;
        this.context = context;
    }

    /**
     * Called by the adapter when this item is bound to a holder.
     */
    public void onAttach() {
    }

    /**
     * Called by the adapter when it lets go of this item's holder.
     */
    public void onDetach() {
    }
}
