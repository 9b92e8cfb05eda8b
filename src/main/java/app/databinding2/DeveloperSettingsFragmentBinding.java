/*
 * Holds typed references to the views of a settings screen (a toolbar, header and summary texts,
 * five switches, eight constraint layouts and a divider) and a slot for the SettingsViewModel the
 * layout reads. A concrete subclass passes the views through the constructor and implements
 * setSettingsState. This abstract class only stores what it is given and binds nothing itself.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.profile.SettingsViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class DeveloperSettingsFragmentBinding extends ViewDataBinding {
   public static final int LAYOUT_ID = 0;
   /**
    * Not final and starts as null, so it holds no model until a subclass stores one. It can be
    * replaced after construction.
    */
   public SettingsViewModel settingsState;
   public final ConstraintLayout secondLayout;
   public final ConstraintLayout seventhLayout;
   public final ConstraintLayout sixthLayout;
   public final ConstraintLayout thirdLayout;
   public final ConstraintLayout fourthLayout;
   public final ConstraintLayout fifthLayout;
   public final ConstraintLayout firstLayout;
   public final ConstraintLayout footerLayout;
   public final SwitchMaterial thirdSwitch;
   public final SwitchMaterial fourthSwitch;
   public final SwitchMaterial fifthSwitch;
   public final MaterialTextView headerText;
   public final SwitchMaterial secondSwitch;
   public final SwitchMaterial firstSwitch;
   public final MaterialToolbar toolbar;
   public final View divider;
   public final MaterialTextView summaryText;

   /**
    * Each argument goes unchanged into its same-named final field. Callers must follow this
    * argument order, not the field order. Many arguments share a type, so a swapped pair would
    * still compile and wire the wrong view.
    */
   public DeveloperSettingsFragmentBinding(Object bindingComponent, View root, MaterialTextView headerText, ConstraintLayout firstLayout, SwitchMaterial firstSwitch, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ConstraintLayout fourthLayout, SwitchMaterial secondSwitch, MaterialTextView summaryText, ConstraintLayout fifthLayout, SwitchMaterial thirdSwitch, ConstraintLayout sixthLayout, ConstraintLayout seventhLayout, SwitchMaterial fourthSwitch, SwitchMaterial fifthSwitch, MaterialToolbar toolbar, View divider, ConstraintLayout footerLayout) {
      // The 9 is the local field count given to ViewDataBinding, which sizes its table of observed
      // fields. It must cover every observable slot the implementing subclass registers.
      super(bindingComponent, root, 9);
      this.headerText = headerText;
      this.firstLayout = firstLayout;
      this.firstSwitch = firstSwitch;
      this.secondLayout = secondLayout;
      this.thirdLayout = thirdLayout;
      this.fourthLayout = fourthLayout;
      this.secondSwitch = secondSwitch;
      this.summaryText = summaryText;
      this.fifthLayout = fifthLayout;
      this.thirdSwitch = thirdSwitch;
      this.sixthLayout = sixthLayout;
      this.seventhLayout = seventhLayout;
      this.fourthSwitch = fourthSwitch;
      this.fifthSwitch = fifthSwitch;
      this.toolbar = toolbar;
      this.divider = divider;
      this.footerLayout = footerLayout;
   }

   /**
    * The concrete binding implements this to accept the model that the layout's expressions read.
    */
   public abstract void setSettingsState(SettingsViewModel settingsState);
}
