/*
 * Abstract base that holds final references to the views of an account editing layout and a public
 * TcpIpSettingsViewModel slot. A concrete subclass finds the views, passes them to this
 * constructor, and implements setViewModel.
 */
package app.databinding2;

public abstract class AccountEditBinding extends androidx.databinding.ViewDataBinding {
    public static final int sDefaultValue = 0;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;

    @androidx.annotation.NonNull
    public final android.widget.TextView errorText;

    @androidx.annotation.NonNull
    public final android.widget.TextView helperText;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inputContainer;

    @androidx.annotation.NonNull
    public final android.widget.TextView labelText;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText nameInput;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText notesInput;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText phoneInput;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;

    @androidx.annotation.NonNull
    public final android.view.View divider;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

/**
 * Starts null and nothing in this class assigns it; it is public and not final.
 */
public app.profile.TcpIpSettingsViewModel mViewModel;

/**
 * Parameters arrive in a different order from the field declarations, so callers must follow this
 * list; each reference is stored as given, with no null check despite the NonNull marks on the
 * fields.
 */
public AccountEditBinding(java.lang.Object _bindingComponent, android.view.View _root
    , android.widget.TextView errorText
    , android.widget.TextView helperText
    , com.google.android.material.textfield.TextInputEditText emailInput
    , android.view.View divider
    , android.widget.TextView labelText
    , androidx.constraintlayout.widget.ConstraintLayout inputContainer
    , com.google.android.material.textfield.TextInputEditText nameInput
    , com.google.android.material.textfield.TextInputEditText notesInput
    , android.widget.TextView subtitleText
    , com.google.android.material.textfield.TextInputEditText phoneInput
    , android.widget.TextView titleText
    , androidx.appcompat.widget.Toolbar toolbar
) {
    // The 8 tells ViewDataBinding how many observed fields a subclass may register, local ids 0 to
    // 7.
    super(_bindingComponent, _root, 8);
    this.errorText = errorText;
    this.helperText = helperText;
    this.emailInput = emailInput;
    this.divider = divider;
    this.labelText = labelText;
    this.inputContainer = inputContainer;
    this.nameInput = nameInput;
    this.notesInput = notesInput;
    this.subtitleText = subtitleText;
    this.phoneInput = phoneInput;
    this.titleText = titleText;
    this.toolbar = toolbar;
}
/**
 * Each subclass decides how storing the model marks the binding for a rebind.
 */
public abstract void setViewModel(@androidx.annotation.Nullable app.profile.TcpIpSettingsViewModel viewModel);
}
