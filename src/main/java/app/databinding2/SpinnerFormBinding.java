/*
 * Holds typed references to a form with cancel and confirm buttons, a name text field inside its
 * input layout, and start and end spinners. It also holds the StreamingSettingsViewModel bound to
 * them. Subclasses implement setFormModel and the binding logic.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.profile.StreamingSettingsViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SpinnerFormBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  public final Button cancelButton;
  public final Button confirmButton;
  public final TextInputEditText nameInput;
  public final TextInputLayout nameLayout;
  public final Spinner startSpinner;
  public final Spinner endSpinner;
  public StreamingSettingsViewModel formModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public SpinnerFormBinding(Object component, View rootView, Button cancelButton, Button confirmButton, TextInputEditText nameInput, TextInputLayout nameLayout, Spinner startSpinner, Spinner endSpinner) {
    // The 4 tells ViewDataBinding to reserve four observable slots for LiveData or observables
    // that subclasses register.
    super(component, rootView, 4);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.startSpinner = startSpinner;
    this.endSpinner = endSpinner;
  }

  public abstract void setFormModel(StreamingSettingsViewModel formModel);
}
