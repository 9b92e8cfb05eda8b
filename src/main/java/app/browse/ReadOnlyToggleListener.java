/*
 * Check-change handler for the read-only capability filter: it writes the new state into the
 * browse view model's readOnlyFilterEnabled, logs an analytics event for adding or removing the
 * filter, and shows or hides the chip to match.
 */
package app.browse;

import android.view.View;
import android.widget.CompoundButton;

import app.analytics2.CapabilityFilterEvent;
import app.databinding.AbstractOfflineListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ReadOnlyToggleListener implements CompoundButton.OnCheckedChangeListener
{
    public final BrowseFragment owner;
    public final AbstractOfflineListBinding binding;
    
    public ReadOnlyToggleListener(final BrowseFragment owner, final AbstractOfflineListBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final BrowseFragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        final AbstractOfflineListBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(this.binding, "$binding");
        // LiveData.setValue must run on the main thread, which holds here because check-change
        // callbacks arrive on the UI thread.
        owner.getBrowseViewModel().readOnlyFilterEnabled.setValue(isChecked);
        if (isChecked) {
            CapabilityFilterEvent.ReadOnlyAdded.track();
        }
        else {
            CapabilityFilterEvent.ReadOnlyRemoved.track();
        }
        // The editing chip is hidden while the read-only filter is on.
        final View view = binding.chip;
        Intrinsics.checkNotNullExpressionValue(view, "binding.chip");
        // 0 is View.VISIBLE and 8 is View.GONE: checked hides chip, unchecked shows it again.
        view.setVisibility(!isChecked ? 0 : 8);
    }
}
