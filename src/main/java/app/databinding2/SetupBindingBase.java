/*
 * Abstract base for a setup screen binding. It exposes the screen's save, cancel, switch, spinner
 * and host input views, and holds a LinearUnitViewModel that subclasses bind through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import app.profile.LinearUnitViewModel;

public abstract class SetupBindingBase extends ViewDataBinding {
	public static final int DEFAULT_MODE = 0;

	public final Button saveButton;
	public final Switch enabledSwitch;
	public final Button cancelButton;
	public final Spinner portSpinner;
	public final TextInputEditText hostInput;

	/**
	 * Public and not final; it stays null until it is assigned.
	 */
	public LinearUnitViewModel viewModel;

	public SetupBindingBase(Object identifier, View view, Button button, Switch enabledSwitch, Button button2, Spinner spinner,
			TextInputEditText textInputEditText) {
		// Reserves two observable slots for the subclass's LiveData registrations.
		super(identifier, view, 2);

		this.saveButton = button;
		this.enabledSwitch = enabledSwitch;
		this.cancelButton = button2;
		this.portSpinner = spinner;
		this.hostInput = textInputEditText;
	}

	public abstract void setViewModel(LinearUnitViewModel vm);
}
