/*
 * Abstract base for a layout with a toolbar, a progress bar, a divider, two ConstraintLayouts and
 * a switch. It holds final references to each view and a TwoMinuteDurationViewModel variable. The
 * base binding reserves 2 observable-field slots, and a concrete subclass implements setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.profile.TwoMinuteDurationViewModel;

public abstract class ToolbarSwitchBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Nothing in this class assigns it; it stays null until a subclass sets it.
     */
    public TwoMinuteDurationViewModel mViewModel;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    public final View divider;
    public final ConstraintLayout footerLayout;
    public final SwitchMaterial offlineSwitch;

    static {
        DEFAULT_VALUE = 0;
    }

    public ToolbarSwitchBinding(Object bindingComponent, View root, ConstraintLayout contentLayout, ProgressBar
                         progressBar, MaterialToolbar toolbar, View divider, ConstraintLayout footerLayout, SwitchMaterial offlineSwitch) {
        // 2 is the number of observable-field slots reserved for subclass LiveData registrations.
        super(bindingComponent, root, 2);
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.offlineSwitch = offlineSwitch;
    }

    public abstract void setViewModel(TwoMinuteDurationViewModel viewModel);
}
