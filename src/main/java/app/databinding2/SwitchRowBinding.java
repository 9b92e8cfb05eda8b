/*
 * Declares the abstract binding for a row holding a switch with a title, divider, spacer and two
 * ConstraintLayouts, each fixed at construction, along with a SyncStatusViewModel field. It
 * declares no setViewModel, and it tells ViewDataBinding the layout may observe five local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.sync2.SyncStatusViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class SwitchRowBinding extends ViewDataBinding {
    public final ConstraintLayout switchContainer;
    public final SwitchMaterial trackSwitch;
    public final View divider;
    public final MaterialTextView titleText;
    public final View spacer;
    public final ConstraintLayout rootLayout;
    public SyncStatusViewModel viewModel;

    public SwitchRowBinding(Object _bindingComponent, View _root, ConstraintLayout switchContainer, SwitchMaterial trackSwitch, View divider, MaterialTextView titleText, View spacer, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 5);
        this.switchContainer = switchContainer;
        this.trackSwitch = trackSwitch;
        this.divider = divider;
        this.titleText = titleText;
        this.spacer = spacer;
        this.rootLayout = rootLayout;
    }
}
