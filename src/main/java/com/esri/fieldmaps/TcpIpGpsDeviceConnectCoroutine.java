package com.esri.fieldmaps;

import androidx.lifecycle.ViewModelLazy;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;

import kotlinx.coroutines.CoroutineScope;
import app.profile.DeviceSettingsViewModel;
import viewmodels.DeviceState;

@vd.e_2(c = "com.esri.fieldmaps.MainFragment$onCreateView$35$1$1$1$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class TcpIpGpsDeviceConnectCoroutine extends vd.i_2 implements be.p_2 {
    public final MainFragment fragment;
    public final GpsDevice device;

    public TcpIpGpsDeviceConnectCoroutine(MainFragment mainFragment, GpsDevice gpsDevice, td.d_2<? super TcpIpGpsDeviceConnectCoroutine> continuation) {
        super(2, (td.d_2) continuation);
        this.fragment = mainFragment;
        this.device = gpsDevice;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        return ((TcpIpGpsDeviceConnectCoroutine) (Object) v((CoroutineScope) obj, (td.d_2) obj2)).y(rd.o_2.a);
    }

    @Override
    public final td.d_2<rd.o_2> v(Object obj, td.d_2<?> continuation) {
        return (td.d_2<rd.o_2>) (td.d_2) new TcpIpGpsDeviceConnectCoroutine(this.fragment, this.device, (td.d_2) continuation);
    }

    // Resets the sheet states and navigates to the TCP/IP device details only when the action is
    // valid from the current destination.
    @Override
    public final Object y(Object obj) {
        ud.a_2 coroutineSingletons = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);
        // The device is cast unconditionally, so only a TcpIpGpsDevice may be passed in.
        TcpIpGpsDevice tcpIpGpsDevice = (TcpIpGpsDevice) this.device;
        MainFragment.Companion companion = MainFragment.Companion;
        MainFragment mainFragment = this.fragment;
        mainFragment.getViewModel().resetSheetStates();
        b2.m_2 findNavController = cb.g6_2.q(mainFragment);
        b2.a_2 navAction = new b2.a_2(R.id.action_mainFragment_to_TcpIpGPsDeviceDetailsFragment);
        if (ab.d0_2.g(findNavController, navAction)) {
            b2.w_2 currentDestination = findNavController.g();
            boolean z = true;
            // Skips navigation when the details screen is already showing, which avoids pushing it
            // twice.
            if (currentDestination == null || currentDestination.h != R.id.tcpIpGpsDeviceDetailsFragment) {
                z = false;
            }
            if (!z) {
                // The device view model is filled before navigating so the details screen finds
                // its state ready.
                ViewModelLazy viewModelLazy = ad.e_2.v(mainFragment, ce.y_2.a(DeviceSettingsViewModel.class), new MainFragmentViewModelStoreLambda2(mainFragment), new MainFragmentStateLambda(mainFragment), new MainFragmentFactoryLambda2(mainFragment));
                ((DeviceSettingsViewModel) viewModelLazy.getValue()).listener = new DeviceState.NamedState(tcpIpGpsDevice.b);
                ((DeviceSettingsViewModel) viewModelLazy.getValue()).device = tcpIpGpsDevice;
                ((DeviceSettingsViewModel) viewModelLazy.getValue()).isEnabled = true;
                findNavController.n(navAction);
            }
        }
        // Cleared whether or not navigation happened.
        mainFragment.snackbar = null;
        return rd.o_2.a;
    }
}
