/*
 * Shows a yes/no prompt as a Material alert dialog and reports how it closed through the info's
 * callback. The info given to the constructor reaches a YesNoPromptViewModel through a factory,
 * and onCreateDialog reads every setting from that view model, so the settings outlive a rebuild
 * of the fragment through its no-argument constructor. Positive clicks, negative clicks and
 * cancelling each pass a different DialogButton value to the callback. While the dialog exists,
 * the constructor's info holds a dismiss hook that closes it, and onDestroyView removes that hook.
 */
package app.picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A dialog fragment that shows the prompt described by a [YesNoPromptInfo],
 * with an optional negative button.
 */
public final class YesNoPromptDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    public final YesNoPromptInfo promptInfo;
    public final kotlin.Lazy viewModel;

    public YesNoPromptDialogFragment() {
        // The fragment system rebuilds fragments through this constructor, so promptInfo is null
        // afterwards and the settings come from the view model already held in the fragment's
        // store.
        this(null);
    }

    public YesNoPromptDialogFragment(YesNoPromptInfo promptInfo) {
        this.promptInfo = promptInfo;
        // This runs only when the store holds no YesNoPromptViewModel yet. If promptInfo is null
        // at that point, the factory throws.
        final kotlin.jvm.functions.Function0 viewModelFactory = new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return new YesNoPromptViewModelFactory(YesNoPromptDialogFragment.this.promptInfo);
            }
        };
        final kotlin.jvm.functions.Function0 ownerProvider = new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return YesNoPromptDialogFragment.this;
            }
        };
        // Owner resolution is lazy without synchronization and yields this fragment, so the view
        // model lives in this fragment's own store.
        final kotlin.Lazy lazyOwner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerProvider.invoke();
            }
        });
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(YesNoPromptViewModel.class), new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            }
        }, new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                // This uses the owner's default creation extras when the owner provides a default
                // factory, and the empty extras otherwise, so this lambda never returns null.
                ViewModelStoreOwner viewModelStoreOwner = ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue());
                boolean isHasDefault = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory;
                CreationExtras extras = null;
                HasDefaultViewModelProviderFactory hasDefault;
                if (isHasDefault) {
                    hasDefault = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                } else {
                    hasDefault = null;
                }
                if (hasDefault != null) {
                    extras = hasDefault.getDefaultViewModelCreationExtras();
                }
                if (extras == null) {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
        }, viewModelFactory);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        YesNoPromptInfo promptInfo = this.promptInfo;
        if (promptInfo != null) {
            // Drops the hook set in onCreateDialog, so the info no longer refers to a dialog whose
            // view is gone.
            promptInfo.onDismiss = null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext(), com.esri.fieldmaps.R.style.MaterialAlertDialogStyle);
        builder.setTitle(getViewModel().promptInfo.title);
        builder.setMessage(getViewModel().promptInfo.message);
        String positiveButtonTitle = getViewModel().promptInfo.positiveButtonTitle;
        // A null title falls back to the platform OK string. The negative button falls back to the
        // cancel string in the same way.
        if (positiveButtonTitle == null) {
            positiveButtonTitle = getResources().getString(android.R.string.ok);
            Intrinsics.checkNotNullExpressionValue(positiveButtonTitle, "resources.getString(android.R.string.ok)");
        }
        // A click delivers Positive to the callback when one is set. With a null callback, the
        // button only closes the dialog.
        builder.setPositiveButton(positiveButtonTitle, (d, which) -> { kotlin.jvm.functions.Function1<DialogButton, kotlin.Unit> callback = getViewModel().promptInfo.callback; if (callback != null) callback.invoke(DialogButton.Positive); });
        // The negative button is added only when showNegativeButton is true; otherwise the dialog
        // has just the positive button.
        if (getViewModel().promptInfo.showNegativeButton) {
            String negativeButtonTitle = getViewModel().promptInfo.negativeButtonTitle;
            if (negativeButtonTitle == null) {
                negativeButtonTitle = getResources().getString(android.R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(negativeButtonTitle, "resources.getString(android.R.string.cancel)");
            }
            builder.setNegativeButton(negativeButtonTitle, (d, which) -> { kotlin.jvm.functions.Function1<DialogButton, kotlin.Unit> callback = getViewModel().promptInfo.callback; if (callback != null) callback.invoke(DialogButton.Negative); });
        }
        final AlertDialog dialog = builder.create();
        YesNoPromptInfo promptInfo = this.promptInfo;
        if (promptInfo != null) {
            // Lets any code holding this info close the dialog by invoking onDismiss.
            promptInfo.onDismiss = new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    dialog.dismiss();
                    return kotlin.Unit.INSTANCE;
                }
            };
        }
        // Both cancel paths are turned off on the dialog only when cancelling is disallowed;
        // otherwise the dialog keeps its defaults.
        if (!getViewModel().promptInfo.isCancelable) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        return dialog;
    }

    public final YesNoPromptViewModel getViewModel() {
        // The first call creates or fetches the view model through the lazy built in the
        // constructor.
        return (YesNoPromptViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Cancelling reaches the callback as DialogButton.Cancel, kept apart from the two button
        // results.
        kotlin.jvm.functions.Function1<DialogButton, kotlin.Unit> callback = getViewModel().promptInfo.callback;
        if (callback != null) {
            callback.invoke(DialogButton.Cancel);
        }
    }

    public static final class Companion {}
}
