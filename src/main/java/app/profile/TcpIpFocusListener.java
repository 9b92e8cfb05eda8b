package app.profile;

import android.view.View;

import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;

/**
 * The port error is cleared while the field has focus and is checked again when focus
 * leaves.
 */
public final class TcpIpFocusListener implements android.view.View.OnFocusChangeListener {
    public final TcpIpGpsDeviceDetailsFragment fragment;

    public TcpIpFocusListener(TcpIpGpsDeviceDetailsFragment namefragment) {
        this.fragment = namefragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = TcpIpGpsDeviceDetailsFragment.CLASS_INIT;
        TcpIpGpsDeviceDetailsFragment this$0 = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (z) {
            this$0.getViewModel().getPortError().setValue(Boolean.FALSE);
        } else {
            this$0.getViewModel().validatePort();
        }
    }
}
