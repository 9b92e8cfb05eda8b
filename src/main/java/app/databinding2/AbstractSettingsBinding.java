/*
 * Declares the abstract binding type for the settings screen. It holds final references to the
 * toolbar, the two switches, the separator and three ConstraintLayouts, and a mutable
 * UserSettingsViewModel slot. Subclasses supply updateModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.profile.UserSettingsViewModel;

public abstract class AbstractSettingsBinding extends ViewDataBinding {

  public static final int LAYOUT_ID = 0;

  public AbstractSettingsBinding(Object viewDataBindingManager,
      View viewRoot, MaterialToolbar settingsToolbar,
      ConstraintLayout rootLayout, Switch firstSwitch, ConstraintLayout middleLayout,
      Switch secondSwitch, View separator, ConstraintLayout footerLayout) {
    // The local field count of 2 tells ViewDataBinding to reserve two observable-field slots.
    // Subclasses register their observables in those slots.
    super(viewDataBindingManager, viewRoot, 2);
    this.settingsToolbar = settingsToolbar;
    this.rootLayout = rootLayout;
    this.firstSwitch = firstSwitch;
    this.middleLayout = middleLayout;
    this.secondSwitch = secondSwitch;
    this.separator = separator;
    this.footerLayout = footerLayout;
  }

  public final MaterialToolbar settingsToolbar;

  public final ConstraintLayout rootLayout;

  public final Switch firstSwitch;

  public final ConstraintLayout middleLayout;

  public final Switch secondSwitch;

  public final View separator;

  public final ConstraintLayout footerLayout;

  /**
   * Unlike the view references this field is public and not final. Nothing in this class assigns
   * it.
   */
  public UserSettingsViewModel settingsModel;

  /**
   * Implemented by concrete bindings to accept a new settings model.
   */
  public abstract void updateModel(UserSettingsViewModel settingsModel);

}
