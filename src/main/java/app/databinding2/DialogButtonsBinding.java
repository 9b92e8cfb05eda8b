/*
 * Abstract binding holder for a dialog layout with confirm and cancel buttons and a text input. It
 * keeps the three views and a UserIdViewModel, which a concrete subclass receives through
 * setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.profile.UserIdViewModel;

import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public UserIdViewModel viewModel;
    public final Button cancelButton;
    public final Button confirmButton;
    public final TextInputEditText inputField;

    static {
        DEFAULT_VALUE = 0;
    }

    public DialogButtonsBinding(Object bindingComponent, View root, Button confirmButton, Button cancelButton, TextInputEditText inputField) {
        // The 1 tells ViewDataBinding that this binding tracks one observable field slot.
        super(bindingComponent, root, 1);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.inputField = inputField;
    }

    public abstract void setViewModel(UserIdViewModel viewModel);
}
