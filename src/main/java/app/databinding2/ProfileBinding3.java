/*
 * Holds typed references to a profile-style screen's views (a toolbar, title, subtitle, name and
 * email texts, an avatar image, an enabled switch, a divider and a details LinearLayout) and a
 * slot for the TrackingSettingsViewModel the layout reads. A concrete subclass supplies the views
 * and implements setProfileState.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.profile.TrackingSettingsViewModel;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public abstract class ProfileBinding3 extends ViewDataBinding {
   public static final int LAYOUT_ID = 0;
   public final ImageView avatarImage;
   public final View divider;
   public final LinearLayout detailsLayout;
   public final SwitchMaterial enabledSwitch;
   /**
    * Not final and null until a subclass stores a model.
    */
   public TrackingSettingsViewModel profileState;
   public final Toolbar profileToolbar;
   public final MaterialTextView subtitleText;
   public final MaterialTextView titleText;
   public final MaterialTextView emailText;
   public final MaterialTextView nameText;

   /**
    * Four arguments are MaterialTextViews, so the argument order alone decides which one becomes
    * the title, subtitle, name or email field.
    */
   public ProfileBinding3(Object bindingComponent, View root, MaterialTextView titleText, SwitchMaterial enabledSwitch, View divider, LinearLayout detailsLayout, MaterialTextView subtitleText, Toolbar profileToolbar, ImageView avatarImage, MaterialTextView nameText, MaterialTextView emailText) {
      // The 8 is the local field count given to ViewDataBinding, which sizes its observed-field
      // table.
      super(bindingComponent, root, 8);
      this.titleText = titleText;
      this.enabledSwitch = enabledSwitch;
      this.divider = divider;
      this.detailsLayout = detailsLayout;
      this.subtitleText = subtitleText;
      this.profileToolbar = profileToolbar;
      this.avatarImage = avatarImage;
      this.nameText = nameText;
      this.emailText = emailText;
   }

   public abstract void setProfileState(TrackingSettingsViewModel profileState);
}
