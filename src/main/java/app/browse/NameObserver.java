/*
 * Observer that rebuilds one piece of empty-state text in a mediator when a watched string
 * changes: kind 0 writes the owner's empty message and any other kind writes the empty title, both
 * built from the owner and the application.
 */
package app.browse;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class NameObserver implements Observer
{
    // Selects which text this observer recomputes.
    public final int kind;
    public final MediatorLiveData target;
    public final BaseBrowseViewModel owner;
    public final Application application;
    
    /**
     * kind is stored as given; only 0 is tested, so every other value takes the title branch.
     */
    public NameObserver(final MediatorLiveData target, final BaseBrowseViewModel owner, final Application application, final int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
        this.application = application;
    }
    
    @Override
    public final void onChanged(final Object value) {
        final int kind = this.kind;
        final Application application = this.application;
        final BaseBrowseViewModel owner = this.owner;
        final MutableLiveData target = this.target;
        switch (kind) {
            case 0: {
                // The incoming string is only cast and never read; it just signals that the text
                // must be rebuilt.
                final String s = (String)value;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                target.setValue(BaseBrowseViewModel.buildEmptyMessage(owner, application));
                return;
            }
            default: {
                final String s = (String)value;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                // Same null checks as kind 0; only the builder differs, buildEmptyTitle instead of
                // buildEmptyMessage.
                target.setValue(BaseBrowseViewModel.buildEmptyTitle(owner, application));
                return;
            }
        }
    }
}
