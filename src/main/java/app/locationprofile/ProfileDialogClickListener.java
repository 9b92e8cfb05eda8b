/*
 * One dialog button listener serving two dialogs, chosen by kind. With kind 0 the owner is the
 * profiles fragment and the payload a profile, and a click removes that profile through the
 * fragment view model's repository. With any other kind the owner is a text field and the payload
 * a custom-text dialog, and a click submits the field's text to that dialog's prompt callback as
 * InputResult.Submitted.
 */
package app.locationprofile;

import android.content.DialogInterface;

import app.picker.CustomTextAlertDialogFragment;
import app.picker.InputResult;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;
import com.google.android.material.textfield.TextInputEditText;

public final class ProfileDialogClickListener implements DialogInterface.OnClickListener {

  public final int kind;

  public final Object owner;

  public final Object payload;

  public ProfileDialogClickListener(int kind, Object owner, Object payload) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Owner and payload must match the kind or the casts throw ClassCastException; the pressed
    // button (which) is not consulted.
    switch (kind) {
      case 0: {
        LocationProfilesFragment fragment = (LocationProfilesFragment) owner;
        LocationProfile locationProfile = (LocationProfile) payload;
        int i = LocationProfilesFragment.$stable;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationProfile, "$locationProfile");
        fragment.getViewModel().repository.removeLocationProfile(locationProfile);
        return;
      }
      default: {
        TextInputEditText editText = (TextInputEditText) owner;
        CustomTextAlertDialogFragment fragment = (CustomTextAlertDialogFragment) payload;
        CustomTextAlertDialogFragment.Companion companion = CustomTextAlertDialogFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // With a null edit text, String.valueOf sends the literal text "null".
        String text = String.valueOf((editText != null ? editText.getText() : null));

        fragment.viewModel().prompt.callback.invoke(new InputResult.Submitted(text));

        return;
      }
    }
  }

}
