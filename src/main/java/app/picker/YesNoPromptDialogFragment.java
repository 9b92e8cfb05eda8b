package app.picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import ce.j_2;
import y1.a_2;

/**
 * A dialog fragment that shows the prompt described by a [YesNoPromptInfo],
 * with an optional negative button.
 */
public final class YesNoPromptDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    public final YesNoPromptInfo promptInfo;
    public final ViewModelLazy viewModel;

    public YesNoPromptDialogFragment() {
        // A framework-recreated fragment gets a null promptInfo; the view model is then looked up
        // by class in the store, and the factory throws if it has to build a new one.
        this(null);
    }

    public YesNoPromptDialogFragment(YesNoPromptInfo promptInfo) {
        this.promptInfo = promptInfo;
        final be.a_2 viewModelFactory = new be.a_2() {
            @Override
            public final Object r() {
                return new YesNoPromptViewModelFactory(YesNoPromptDialogFragment.this.promptInfo);
            }
        };
        final be.a_2 ownerProvider = new be.a_2() {
            @Override
            public final Object r() {
                return YesNoPromptDialogFragment.this;
            }
        };
        // The owner is resolved lazily with no locking, so the fragment is not touched as a
        // ViewModelStoreOwner until the view model is first needed.
        final rd.e_2 lazyOwner = rd.f.a(rd.g_2.NONE, new be.a_2() {
            @Override
            public final Object r() {
                return (ViewModelStoreOwner) ownerProvider.r();
            }
        });
        // The store and default extras both come from this fragment, so the view model is scoped
        // to it; the factory only runs when no YesNoPromptViewModel is stored yet.
        this.viewModel = ad.e_2.v(this, ce.y_2.a(YesNoPromptViewModel.class), new be.a_2() {
            @Override
            public final Object r() {
                return androidx.activity.result.d_2.b(lazyOwner, "owner.viewModelStore");
            }
        }, new be.a_2() {
            @Override
            public final Object r() {
                ViewModelStoreOwner viewModelStoreOwner = ad.e_2.h(lazyOwner);
                boolean isHasDefault = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory;
                a_2 extras = null;
                HasDefaultViewModelProviderFactory hasDefault;
                if (isHasDefault) {
                    hasDefault = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
                } else {
                    hasDefault = null;
                }
                if (hasDefault != null) {
                    extras = hasDefault.g();
                }
                // If the owner supplies no default extras, a shared empty extras object is used so
                // the factory never receives null.
                if (extras == null) {
                    extras = a_2.a_3.b;
                }
                return extras;
            }
        }, viewModelFactory);
    }

    @Override
    public final void J() {
        // Dropping onDismiss here releases the closure that refers to the dialog, so the shared
        // prompt info no longer points at it.
        this.D = true;
        YesNoPromptInfo promptInfo = this.promptInfo;
        if (promptInfo != null) {
            // promptInfo is the constructor argument, not the view model's copy, so it is null
            // after recreation and then nothing is cleared.
            promptInfo.onDismiss = null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final yb.b_2 builder = new yb.b_2(b0(), com.esri.fieldmaps.R.style.MaterialAlertDialogStyle);
        builder.a.d = getViewModel().promptInfo.title;
        builder.a.f = getViewModel().promptInfo.message;
        String positiveButtonTitle = getViewModel().promptInfo.positiveButtonTitle;
        // A null button title falls back to the platform's localized OK; Cancel is used the same
        // way for the negative button below.
        if (positiveButtonTitle == null) {
            positiveButtonTitle = s().getString(android.R.string.ok);
            j_2.d(positiveButtonTitle, "resources.getString(android.R.string.ok)");
        }
        builder.g(positiveButtonTitle, new com.esri.arcgisruntime.internal.security.y_2(this, 2));
        if (getViewModel().promptInfo.showNegativeButton) {
            String negativeButtonTitle = getViewModel().promptInfo.negativeButtonTitle;
            if (negativeButtonTitle == null) {
                negativeButtonTitle = s().getString(android.R.string.cancel);
                j_2.d(negativeButtonTitle, "resources.getString(android.R.string.cancel)");
            }
            builder.e(negativeButtonTitle, new DialogClickListener(this, 1));
        }
        final AlertDialog dialog = builder.a();
        YesNoPromptInfo promptInfo = this.promptInfo;
        if (promptInfo != null) {
            // Callers holding the prompt info can close the dialog through onDismiss; this is
            // wired only when the fragment was built with an info.
            promptInfo.onDismiss = new be.a_2() {
                @Override
                public final Object r() {
                    dialog.dismiss();
                    return rd.o_2.a;
                }
            };
        }
        // A non-cancelable prompt blocks both outside touches and the back button, so onCancel
        // never fires for it.
        if (!getViewModel().promptInfo.isCancelable) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
        return dialog;
    }

    public final YesNoPromptViewModel getViewModel() {
        return (YesNoPromptViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        j_2.e(dialog, "dialog");
        // Cancelling by touch or back reports DialogButton.Cancel; a null callback means nobody is
        // notified.
        be.l_2<DialogButton, rd.o_2> callback = getViewModel().promptInfo.callback;
        if (callback != null) {
            callback.j(DialogButton.Cancel);
        }
    }

    public static final class Companion {}
}
