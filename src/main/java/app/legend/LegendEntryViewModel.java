/*
 * Base list-item view model that wraps one legend entry, exposing its title lazily and its indent
 * copied at construction. Two view models are equal when their entries are equal, whatever their
 * scope or context.
 */
package app.legend;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.ui.ScopedListItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

abstract public class LegendEntryViewModel extends ScopedListItem {
    public final LegendEntry entry;
    public final Lazy titleState;
    public final int indent;

    public LegendEntryViewModel(LegendEntry entry, LifecycleCoroutineScopeImpl scope, Context context) {
        super(context, scope);
        this.entry = entry;
        titleState = kotlin.LazyKt.lazy(new LegendEntryTitleLambda(this));
        indent = entry.getIndent();
    }

    @Override
    public final boolean equals(Object other) {
        // Any subclass matches, so an item view model and a symbol view model over the same entry
        // compare equal.
        if (other instanceof LegendEntryViewModel) {
            var legendEntry = ((LegendEntryViewModel) other).entry;
            return Intrinsics.areEqual(this.entry, legendEntry);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() { return entry.hashCode(); }
}
