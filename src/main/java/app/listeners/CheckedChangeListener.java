/*
 * Forwards a compound button's new checked state to the action event of the view model bound to
 * the host binding. The integer kind fixed at construction picks the branch.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.browse2.TracksBrowseItem;
import app.databinding.SettingsRowBinding;
import app.databinding.TrackingCardBinding;
import app.editing.CoroutineLauncher;

/**
 *  Consolidates what would otherwise be a separate listener class for each possible
 *  {@link android.widget.CompoundButton.OnCheckedChangeListener} Data Binding adapter.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Marker type with no members; onCheckedChanged casts it to TrackingCardBinding, so every host
     * passed in must be one.
     */
    public interface CheckedHost {
    }

    public final int kind;
    public final CheckedHost host;

    public CheckedChangeListener(CheckedHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsRowBinding binding = (TrackingCardBinding) this.host;
        // Kinds 2 and 3 post the same event. Any other kind does nothing.
        switch (kind) {
            case 2 ->  {
                TracksBrowseItem viewModel = (TracksBrowseItem) binding.viewModel;

                // The binding may not have a view model yet; the toggle is then dropped instead of
                // throwing.
                if (viewModel == null) {
                    return;
                }

                CoroutineLauncher.postEvent(viewModel.getActionEvent(), isChecked);
            }
            case 3 ->  {
                TracksBrowseItem viewModel = (TracksBrowseItem) binding.viewModel;

                if (viewModel == null) {
                    return;
                }

                CoroutineLauncher.postEvent(viewModel.getActionEvent(), isChecked);
            }
            default -> {
            }
        }
    }
}
