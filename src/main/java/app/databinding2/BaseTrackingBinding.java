/*
 * Groups the views of the tracking settings screen and its view model field for a concrete binding
 * to fill. The constructor passes the observed-field count to ViewDataBinding before storing each
 * view. Subclasses implement setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.profile.TrackingSettingsViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base of the tracking settings screen's binding: its toolbar, description, upload switch, last
 * known location row and upload row, and the view model. Eight LiveData fields are observed.
 */
public abstract class BaseTrackingBinding extends ViewDataBinding {
    public final MaterialTextView detailsDescription;
    public final SwitchMaterial enableUploadingSwitch;
    public final View divider;
    public final LinearLayout lastKnownLocationDetails;
    public final MaterialTextView lastKnownLocationText;
    public final Toolbar profileToolbar;
    public final ImageView uploadIcon;
    public final MaterialTextView uploadLastText;
    public final MaterialTextView uploadLocationsText;
    /**
     * The constructor never assigns this, so it stays null until a model is set and binding code
     * must allow for that.
     */
    public TrackingSettingsViewModel viewModel;

    public BaseTrackingBinding(DataBindingComponent bindingComponent, View view, MaterialTextView detailsDescription,
            SwitchMaterial enableUploadingSwitch, View divider, LinearLayout lastKnownLocationDetails,
            MaterialTextView lastKnownLocationText, Toolbar profileToolbar, ImageView uploadIcon,
            MaterialTextView uploadLastText, MaterialTextView uploadLocationsText) {
        // ViewDataBinding reserves one observer slot per counted field, so a subclass may register
        // local field ids 0 through 7 only.
        super(bindingComponent, view, 8);
        this.detailsDescription = detailsDescription;
        this.enableUploadingSwitch = enableUploadingSwitch;
        this.divider = divider;
        this.lastKnownLocationDetails = lastKnownLocationDetails;
        this.lastKnownLocationText = lastKnownLocationText;
        this.profileToolbar = profileToolbar;
        this.uploadIcon = uploadIcon;
        this.uploadLastText = uploadLastText;
        this.uploadLocationsText = uploadLocationsText;
    }

    /**
     * Declared abstract so a concrete binding supplies how a new model is stored and bound.
     */
    public abstract void setViewModel(TrackingSettingsViewModel viewModel);
}
