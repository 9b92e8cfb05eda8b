/*
 * Holds references to a settings layout built from rows that each pair with a switch (cellular,
 * sync, downloads, auto-update and Wi-Fi), along with a top row, a title row, a toolbar, its
 * separator and a divider, plus a LocationDetailsViewModel slot. A concrete subclass passes the
 * inflated views in through the constructor and implements setViewModel to bind the model; this
 * class does no binding itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.LocationDetailsViewModel;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class SwitchSettingsBinding extends ViewDataBinding {

    // binding support
    public static final int NO_FLAG = 0;

    // views
    public final ConstraintLayout topRow;
    public final ConstraintLayout cellularRow;
    public final Switch cellularSwitch;
    public final ConstraintLayout syncRow;
    public final ConstraintLayout downloadsRow;
    public final Switch syncSwitch;
    public final ConstraintLayout autoUpdateRow;
    public final Switch autoUpdateSwitch;
    public final Switch downloadsSwitch;
    public final ConstraintLayout wifiRow;
    public final MaterialToolbar toolbar;
    public final View toolbarSeparator;
    public final ConstraintLayout titleRow;
    public final View divider;
    public final Switch wifiSwitch;

    // property
    public LocationDetailsViewModel mViewModel;

    public SwitchSettingsBinding(Object bindingComponent, View root,
                                 ConstraintLayout topRow, ConstraintLayout cellularRow, Switch cellularSwitch,
                                 ConstraintLayout syncRow, ConstraintLayout downloadsRow, Switch syncSwitch,
                                 ConstraintLayout autoUpdateRow, Switch autoUpdateSwitch, Switch downloadsSwitch,
                                 ConstraintLayout wifiRow, MaterialToolbar toolbar,
                                 View toolbarSeparator, ConstraintLayout titleRow, View divider,
                                 Switch wifiSwitch) {
        // Nine local field slots are reserved for model fields that a subclass may observe for
        // changes.
        super(bindingComponent, root, 9);

        this.topRow = topRow;
        this.cellularRow = cellularRow;
        this.cellularSwitch = cellularSwitch;
        this.syncRow = syncRow;
        this.downloadsRow = downloadsRow;
        this.syncSwitch = syncSwitch;
        this.autoUpdateRow = autoUpdateRow;
        this.autoUpdateSwitch = autoUpdateSwitch;
        this.downloadsSwitch = downloadsSwitch;
        this.wifiRow = wifiRow;
        this.toolbar = toolbar;
        this.toolbarSeparator = toolbarSeparator;
        this.titleRow = titleRow;
        this.divider = divider;
        this.wifiSwitch = wifiSwitch;
    }

    /**
     * The subclass implements this and decides which model values reach which switches and when a
     * rebind is requested.
     */
    public abstract void setViewModel(LocationDetailsViewModel viewModel);
}
