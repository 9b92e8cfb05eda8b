package app.profile;

import android.view.View;

import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;

/**
 * The host error is cleared while the field has focus and is checked against isHostValid when
 * focus leaves.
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
            this$0.getViewModel().getHostError().setValue(Boolean.FALSE);
        } else {
            this$0.getViewModel().validateHost();
        }
    }
}
