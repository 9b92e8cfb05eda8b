package app.submit;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.n_2;
import androidx.lifecycle.z0_2;

import ce.j_2;
import ce.y_2;

import com.esri.fieldmaps.R;
import com.google.android.material.textview.MaterialTextView;

import rd.g_2;

/**
 * Dialog that shows submit progress and switches to a submitted state once the view model reports
 * isSubmitting as true.
 */
public final class SubmitDialogFragment extends n_2 {
    public static final Companion Companion = new Companion();
    public final z0_2 viewModel;

    public SubmitDialogFragment() {
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
        rd.e_2 lazyOwner = rd.f.a(g_2.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        // The view model is resolved lazily through the providers below, scoped to this fragment's
        // own store.
        viewModel = ad.e_2.v(this, y_2.a(SubmitViewModel.class), new ViewModelStoreProvider(lazyOwner), new DefaultCreationExtrasProvider(lazyOwner), new ViewModelFactoryProvider(this, lazyOwner));
    }

    @Override
    public void S() {
        // Only an exact Boolean.TRUE counts, so a null value leaves the dialog in progress mode.
        if (j_2.a(((SubmitViewModel) viewModel.getValue()).isSubmitting.d(), Boolean.TRUE)) {
            // The dialog can be absent here, for example before it is created, so the submitted
            // state is applied only when it exists.
            Dialog dialog = this.j0_2;
            if (dialog != null) {
                showSubmittedState(dialog);
            }
        }
        super.S();
    }

    /**
     * Builds a non-cancelable dialog from the submit_dialog layout with no custom view object,
     * then replaces the window background.
     */
    @Override
    public Dialog i0(Bundle bundle) {
        yb.b_2 materialAlertDialogBuilder = new yb.b_2(b0(), R.style.MaterialAlertDialogStyle);
        AlertController.b_2 alertParams = materialAlertDialogBuilder.a;
        alertParams.s = null;
        alertParams.r = R.layout.submit_dialog;
        alertParams.k = false;
        Dialog create = materialAlertDialogBuilder.a();
        ThreadLocal<TypedValue> threadLocal = y0.d_2.a;
        Drawable drawable = y0.d_2.a_2.a(s(), R.drawable.dialog_background, null);
        Window window = create.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(drawable);
        }
        // An outside touch must not close the dialog during a submit.
        create.setCanceledOnTouchOutside(false);
        return create;
    }

    /**
     * Each view is null-checked because the layout may not contain it; missing views are skipped.
     */
    public final void showSubmittedState(Dialog dialog) {
        MaterialTextView messageView = dialog.findViewById(com.esri.fieldmaps.R.id.body_message);
        if (messageView != null) {
            messageView.setText(((SubmitViewModel) viewModel.getValue()).statusMessage.d());
        }
        View progressBar = dialog.findViewById(com.esri.fieldmaps.R.id.progressBar);
        if (progressBar != null) {
            // 8 is View.GONE and 0 below is View.VISIBLE.
            progressBar.setVisibility(8);
        }
        View successIcon = dialog.findViewById(com.esri.fieldmaps.R.id.submittedImageView);
        if (successIcon != null) {
            successIcon.setVisibility(0);
        }
    }

    public static final class Companion {
    }
}
