package app.profile;

import android.view.View;

import app.extensions.ContextUtilsKt;

import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;

/**
 * Kind 0 validates the TCP/IP antenna height the same way as the other fields; any other kind delays a
 * callback by one second after focus is gained.
 */
public final class DelayedFocusListener implements android.view.View.OnFocusChangeListener {
    public final int kind;
    public final androidx.fragment.app.Fragment owner;

    public DelayedFocusListener(int namekind, androidx.fragment.app.Fragment namefragment) {
        this.kind = namekind;
        this.owner = namefragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        androidx.fragment.app.Fragment fragment = this.owner;
        switch (i) {
            case 0:
                TcpIpGpsDeviceDetailsFragment this$0 = (TcpIpGpsDeviceDetailsFragment) fragment;
                int i2 = TcpIpGpsDeviceDetailsFragment.CLASS_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (z) {
                    this$0.getViewModel().getUpdateRateError().setValue(Boolean.FALSE);
                    return;
                } else {
                    this$0.getViewModel().validateUpdateRate();
                    return;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "$this_promptAndProcessChallenge");
                if (z) {
                    // The soft keyboard is shown for the view a second later; nothing is posted
                    // when focus is lost.
                    view.postDelayed(() -> { if (fragment.isAdded()) ContextUtilsKt.getInputMethodManager(fragment.requireContext()).showSoftInput(view, 1); }, 1000L);
                    return;
                }
                return;
        }
    }
}
