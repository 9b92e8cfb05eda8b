/*
 * Abstract data-binding base shared by three settings-row layouts, holding their views and an
 * untyped view model that a subclass casts. Each constructor takes the widgets of one layout in
 * its own order and declares its own count of observable local fields (6, 8 or 7). Fields are
 * typed as broadly as View or TextView so that each layout can fill the same field with a
 * different widget.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class SettingsRowBinding extends ViewDataBinding {
    public final View separator;
    public final View avatarView;
    public final View titleText;
    public final TextView subtitleText;
    public final ImageView iconView;
    /**
     * Typed as Object and left null here; subclasses store and cast their own model type.
     */
    public Object viewModel;
    public final TextView primarySwitch;
    public final TextView secondarySwitch;

    /**
     * In this layout avatarView holds a Guideline and separator a plain View.
     */
    public SettingsRowBinding(Object _bindingComponent, View _root, View separator, SwitchMaterial primarySwitch,
            Guideline avatarView, TextView titleText, TextView subtitleText, ImageView iconView,
            SwitchMaterial secondarySwitch) {
        super(_bindingComponent, _root, 6);
        this.separator = separator;
        this.primarySwitch = primarySwitch;
        this.avatarView = avatarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.secondarySwitch = secondarySwitch;
    }

    /**
     * In this layout separator holds a ProgressBar, titleText an ImageView, and both switch fields
     * hold MaterialTextViews.
     */
    public SettingsRowBinding(Object _bindingComponent, View _root, ImageView iconView,
            MaterialTextView primarySwitch, MaterialTextView secondarySwitch, ProgressBar separator,
            ImageView titleText, ShapeableImageView avatarView, MaterialTextView subtitleText) {
        super(_bindingComponent, _root, 8);
        this.iconView = iconView;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
        this.separator = separator;
        this.titleText = titleText;
        this.avatarView = avatarView;
        this.subtitleText = subtitleText;
    }

    /**
     * This is the argument order TrackingCardBinding passes, with seven observable local fields.
     */
    public SettingsRowBinding(Object _bindingComponent, View _root, SwitchMaterial primarySwitch,
            ShapeableImageView avatarView, View separator, ImageView iconView, TextView titleText,
            TextView subtitleText, SwitchMaterial secondarySwitch) {
        super(_bindingComponent, _root, 7);
        this.primarySwitch = primarySwitch;
        this.avatarView = avatarView;
        this.separator = separator;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondarySwitch = secondarySwitch;
    }
}
