/*
 * Shows a non-cancelable submit dialog and switches it to a submitted look once the ViewModel's
 * isSubmitting flag is true. The constructor builds the lazy ViewModel from a provider chain
 * scoped to this fragment, so the state outlives a recreated dialog. onResume reads that state and
 * calls showSubmittedState, which sets the message text, hides the progress bar and shows the
 * success image.
 */
package app.submit;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import kotlin.LazyThreadSafetyMode;

public final class SubmitDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    public final kotlin.Lazy viewModel;

    public SubmitDialogFragment() {
        // Chain: this fragment is the owner, wrapped as a ViewModelStoreOwner inside one Lazy that
        // the store, extras and factory providers share.
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
        // LazyThreadSafetyMode.NONE takes no lock, so this Lazy must be touched from one thread
        // only.
        kotlin.Lazy lazyOwner = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SubmitViewModel.class), new ViewModelStoreProvider(lazyOwner), new DefaultCreationExtrasProvider(lazyOwner), new ViewModelFactoryProvider(this, lazyOwner));
    }

    @Override
    public void onResume() {
        // isSubmitting may hold null; areEqual against Boolean.TRUE treats null like false, so the
        // dialog then keeps its progress layout.
        if (Intrinsics.areEqual(((SubmitViewModel) viewModel.getValue()).isSubmitting.getValue(), Boolean.TRUE)) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                showSubmittedState(dialog);
            }
        }
        super.onResume();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder materialAlertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialogStyle);
        materialAlertDialogBuilder.setView(R.layout.submit_dialog);
        materialAlertDialogBuilder.setCancelable(false);
        // DialogFragment applies its own cancelable flag to the dialog it hosts, so setting only
        // the builder flag would be overridden.
        setCancelable(false);
        Dialog create = materialAlertDialogBuilder.create();
        Drawable drawable = androidx.core.content.res.ResourcesCompat.getDrawable(getResources(), R.drawable.dialog_background, null);
        Window window = create.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(drawable);
        }
        create.setCanceledOnTouchOutside(false);
        return create;
    }

    public final void showSubmittedState(Dialog dialog) {
        // Each lookup returns null when the layout lacks the id; missing views are skipped rather
        // than failing.
        MaterialTextView messageView = dialog.findViewById(com.esri.fieldmaps.R.id.body_message);
        if (messageView != null) {
            // statusMessage starts as "", so before any update this clears the text.
            messageView.setText(((SubmitViewModel) viewModel.getValue()).statusMessage.getValue());
        }
        View progressBar = dialog.findViewById(com.esri.fieldmaps.R.id.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        View successIcon = dialog.findViewById(com.esri.fieldmaps.R.id.submittedImageView);
        if (successIcon != null) {
            successIcon.setVisibility(View.VISIBLE);
        }
    }

    public static final class Companion {
    }
}
