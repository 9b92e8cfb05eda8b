/*
 * Shows a single-line text prompt as a Material alert dialog whose content, validation and result
 * callback all come from a prompt held in a fragment-scoped view model. onCreateDialog inflates
 * the layout, applies the prompt's input type, key listener, message, hint, suffix and helper
 * text, restores any text kept in the view model, and wires the buttons. The positive button
 * reports the typed text as InputResult.Submitted, while the cancel button and cancelling the
 * dialog both report InputResult.Dismissed. AlertInputWatcher keeps the save button and error
 * state in step with each edit, and TextFocusListener raises the keyboard when the prompt asks for
 * focus on load.
 */
package app.picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import app.velmeza.ViewModelFactory;
import app.featureutils.ResultKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.esri.fieldmaps.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class CustomTextAlertDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Read lazily by the factory below, which runs only when this fragment's store has no view
     * model yet; the no-argument constructor leaves it null.
     */
    public final SingleLineInputPromptInfo promptInfo;
    public final ViewModelLazy viewModelLazy;

    public CustomTextAlertDialogFragment() {
        this(null);
    }

    public CustomTextAlertDialogFragment(SingleLineInputPromptInfo promptInfo) {
        this.promptInfo = promptInfo;
        // Captured as a producer, so the factory is built on first view model access, not while
        // the fragment is constructed.
        Function0 factoryProducer = () -> new ViewModelFactory(this.promptInfo, 2);
        Function0 ownerProducer = () -> this;
        // The store owner resolves lazily and without locking; the producer returns this fragment
        // itself.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        // View model scoped to this fragment, built by the prompt's factory
        viewModelLazy = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SingleLineInputViewModel.class),
                () -> ((androidx.lifecycle.ViewModelStoreOwner) owner.getValue()).getViewModelStore(),
                () -> {
                    // Uses the owner's default creation extras when it offers them and otherwise
                    // the empty extras, so the provider never gets null.
                    ViewModelStoreOwner storeOwner = ResultKt.lazyOwner(owner);
                    CreationExtras extras = null;
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    if (factoryOwner != null) {
                        extras = factoryOwner.getDefaultViewModelCreationExtras();
                    }
                    return extras == null ? CreationExtras.Empty.INSTANCE : extras;
                },
                factoryProducer);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater();
        View customAlertDialogView = inflater.inflate(R.layout.custom_text_alert_dialog, null);

        // Each lookup leaves its local null when the layout lacks the view or it has another type,
        // and every later use checks for null.
        TextInputEditText editText = null;
        if (customAlertDialogView != null) {
            View found = customAlertDialogView.findViewById(R.id.text_alert_textinput);
            if (found instanceof TextInputEditText) {
                editText = (TextInputEditText) found;
            }
        }

        TextInputLayout textInputLayout = null;
        if (customAlertDialogView != null) {
            View found = customAlertDialogView.findViewById(R.id.text_input_layout);
            if (found instanceof TextInputLayout) {
                textInputLayout = (TextInputLayout) found;
            }
        }

        // Set before the key listener because setKeyListener also resets the field's input type
        // from the listener, so a prompt giving both ends up with the listener's type.
        Integer textInputType = viewModel().prompt.inputType;
        if (textInputType != null) {
            int inputType = textInputType.intValue();
            if (editText != null) {
                editText.setInputType(inputType);
            }
        }

        KeyListener keyListener = viewModel().prompt.keyListener;
        if (keyListener != null && editText != null) {
            editText.setKeyListener(keyListener);
        }

        String initialText = viewModel().text.getValue();
        // Only non-empty saved text replaces the field, so an empty string in the view model
        // leaves the layout's own content.
        if (initialText != null && initialText.length() > 0 && editText != null) {
            editText.setText(viewModel().text.getValue());
        }

        Editable editable;
        String text;
        // Snapshot of the field after restoring, used below to set the positive button's first
        // enabled state.
        if (editText != null && (editable = editText.getText()) != null) {
            text = editable.toString();
        } else {
            text = null;
        }

        MaterialTextView message = null;
        if (customAlertDialogView != null) {
            View found = customAlertDialogView.findViewById(R.id.message);
            if (found instanceof MaterialTextView) {
                message = (MaterialTextView) found;
            }
        }
        if (message != null) {
            message.setText(viewModel().prompt.message);
        }

        /*
         * If no message, hide this view and add padding at top so the first item is not cut-off
         */
        if (viewModel().prompt.message.length() == 0) {
            if (message != null) {
                message.setVisibility(View.GONE);
            }
            if (textInputLayout != null) {
                // setPadding takes raw pixels, so this top gap is 32 px regardless of screen
                // density.
                textInputLayout.setPadding(0, 32, 0, 0);
            }
        }

        if (textInputLayout != null) {
            textInputLayout.setHint(viewModel().prompt.hintText);
            String suffixText = viewModel().prompt.suffixText;
            if (suffixText != null) {
                textInputLayout.setSuffixText(suffixText);
            }
            textInputLayout.setHelperText(viewModel().prompt.helperText);
        }

        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle);
        materialAlertDialogBuilder.setTitle(viewModel().prompt.title);
        materialAlertDialogBuilder.setView(customAlertDialogView);
        String positiveButtonTitle = viewModel().prompt.positiveButtonTitle;
        // A prompt without its own positive title falls back to the localized OK string.
        if (positiveButtonTitle == null) {
            positiveButtonTitle = getResources().getString(R.string.ok);
        }
        final TextInputEditText field = editText;
        // The field is read at click time, so the submitted value is whatever text it shows when
        // the button is pressed.
        materialAlertDialogBuilder.setPositiveButton(positiveButtonTitle, (dialog, which) -> viewModel().prompt.callback.invoke(new InputResult.Submitted(String.valueOf(field != null ? field.getText() : null))));
        // Kind 0 makes the listener report InputResult.Dismissed through the prompt callback.
        materialAlertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogClickListener(this, 0));

        AlertDialog alert = materialAlertDialogBuilder.create();
        // The dialog must be shown before getButton is called, because the buttons exist only
        // after show and getButton returns null before that.
        alert.show();
        Button positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveButton != null) {
            // Follows the watcher's rule: non-null, non-blank and accepted by the validator.
            // Example: restored text of only spaces is blank, so save starts disabled.
            positiveButton.setEnabled(text != null && !StringsKt.isBlank(text) && viewModel().prompt.isValidInput.invoke(text).booleanValue());
        }

        if (editText != null) {
            // Attached after the saved text was set, so restoring text does not run the watcher or
            // write back to the view model.
            editText.addTextChangedListener(new AlertInputWatcher(alert, this, textInputLayout));
        }

        // The focus listener is registered before requestFocus so it sees that first focus and
        // opens the keyboard.
        if (viewModel().prompt.focusOnLoad) {
            if (editText != null) {
                editText.setSelectAllOnFocus(true);
            }
            if (editText != null) {
                editText.setOnFocusChangeListener(new TextFocusListener(editText, this, 0));
            }
            if (editText != null) {
                editText.requestFocus();
            }
        }

        return alert;
    }

    public final SingleLineInputViewModel viewModel() {
        // The lazy creates the view model on first call, and later calls return that same instance
        // for this fragment.
        return (SingleLineInputViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Reached when the dialog is cancelled rather than closed by a button; the cancel button
        // dismisses instead of cancelling, so each path reports Dismissed only once.
        viewModel().prompt.callback.invoke(InputResult.Dismissed.INSTANCE);
    }

    public static final class Companion {}
}
