package app.picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog fragment that shows the alert described by an [AlertInfo]: an OK button, and a negative
 * button when the info names one. Each button, and cancelling, reports to the info's callback.
 */
public final class ButtonAlertDialogFragment extends DialogFragment {
    public final AlertInfo promptInfo;

    public ButtonAlertDialogFragment() {
        // A framework-recreated fragment finds its alert in the view model.
        this(null);
    }

    public ButtonAlertDialogFragment(AlertInfo promptInfo) {
        this.promptInfo = promptInfo;
    }

    /** Keeps the alert so it survives the fragment being recreated. */
    public static final class AlertViewModel extends ViewModel {
        public final AlertInfo prompt;

        public AlertViewModel(AlertInfo prompt) {
            this.prompt = prompt;
        }
    }

    /** The fragment's view model; it is built from promptInfo only when none is stored yet. */
    public final AlertViewModel viewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (promptInfo == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                return (T) new AlertViewModel(promptInfo);
            }
        }).get(AlertViewModel.class);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertInfo prompt = viewModel().prompt;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), com.esri.fieldmaps.R.style.MaterialAlertDialogStyle);
        builder.setTitle(prompt.title);
        builder.setMessage(prompt.message);
        builder.setPositiveButton(android.R.string.ok, (d, which) -> report(DialogButton.Positive));
        if (prompt.negativeButtonTitle != null) {
            builder.setNegativeButton(prompt.negativeButtonTitle, (d, which) -> report(DialogButton.Negative));
        }
        return builder.create();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        report(DialogButton.Cancel);
    }

    // The callback is optional because AlertInfo can drop it.
    private void report(DialogButton button) {
        Function1<DialogButton, Unit> callback = viewModel().prompt.callback;
        if (callback != null) {
            callback.invoke(button);
        }
    }
}
