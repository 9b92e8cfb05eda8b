/*
 * Single LiveData observer class whose kind picks one of three reactions, each writing a derived
 * value into the mediator it was built for. Kind 0 combines the incoming flag with the owner's
 * network availability, kind 1 refreshes the connection error message, and kind 2 or any other
 * value recomputes access modes.
 */
package app.browse;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class FilterObserver implements Observer
{
    // Selects which observer body runs.
    public final int kind;
    public final MediatorLiveData target;
    public final BaseBrowseViewModel owner;
    
    public FilterObserver(final MediatorLiveData target, final BaseBrowseViewModel owner, final int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }
    
    /**
     * Shortcut constructor for kind 2; its argument order is owner then target, the reverse of the
     * general constructor.
     */
    public FilterObserver(final BaseBrowseViewModel owner, final MediatorLiveData target) {
        this.kind = 2;
        this.owner = owner;
        this.target = target;
    }
    
    @Override
    public final void onChanged(final Object value) {
        final int kind = this.kind;
        final BaseBrowseViewModel owner = this.owner;
        final MediatorLiveData target = this.target;
        switch (kind) {
            case 0: {
                final Boolean changed = (Boolean)value;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                boolean enabled;
                // Enabled is true only when networkAvailable.d() equals Boolean.TRUE and the
                // incoming flag is true; for example network TRUE with flag false gives false, and
                // a null network value gives false without looking at the flag.
                if (Intrinsics.areEqual(owner.networkAvailable.d(), Boolean.TRUE)) {
                    // The null check on the flag runs only on the network-available path, so a
                    // null flag passes through when the network value is not TRUE.
                    Intrinsics.checkNotNullExpressionValue(changed, "it");
                    if (changed) {
                        enabled = true;
                    }
                    else {
                        enabled = false;
                    }
                }
                else {
                    enabled = false;
                }
                target.setValue(enabled);
                return;
            }
            case 1: {
                final Boolean changed = (Boolean)value;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The incoming Boolean is only cast; the message is built entirely from the
                // owner's state.
                target.setValue(BaseBrowseViewModel.connectionErrorMessage(owner));
                return;
            }
            default: {
                final Boolean changed = (Boolean)value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                // Also ignores the incoming value; updateAccessModes receives the mediator and the
                // owner and does the writing itself.
                BaseBrowseViewModel.updateAccessModes(target, owner);
                return;
            }
        }
    }
}
