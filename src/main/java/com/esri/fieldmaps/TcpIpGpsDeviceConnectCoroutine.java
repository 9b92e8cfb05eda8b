/*
 * A coroutine body that opens the TCP/IP GPS device details screen from MainFragment. It first
 * calls dismissIdentify on the view model. If the current destination defines the action to that
 * screen and is not already that screen, it fills DeviceSettingsViewModel with the device, a
 * NamedState of its name and isEnabled true, then navigates. The snackbar is cleared whether or
 * not navigation happened. It never suspends, and invoke creates a fresh instance per launch with
 * the same fragment and device.
 */
package com.esri.fieldmaps;

import androidx.lifecycle.ViewModelLazy;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;

import kotlinx.coroutines.CoroutineScope;
import app.profile.DeviceSettingsViewModel;
import app.profile.ResultState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.MainFragment$onCreateView$35$1$1$1$1", f = "MainFragment.kt", l = {}, m = "invokeSuspend")
public final class TcpIpGpsDeviceConnectCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainFragment fragment;
    public final GpsDevice device;

    public TcpIpGpsDeviceConnectCoroutine(MainFragment mainFragment, GpsDevice gpsDevice, kotlin.coroutines.Continuation<? super TcpIpGpsDeviceConnectCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.fragment = mainFragment;
        this.device = gpsDevice;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TcpIpGpsDeviceConnectCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TcpIpGpsDeviceConnectCoroutine(this.fragment, this.device, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The cast assumes the device is a TcpIpGpsDevice; any other GpsDevice throws
        // ClassCastException here, before any UI change.
        TcpIpGpsDevice tcpIpGpsDevice = (TcpIpGpsDevice) this.device;
        MainFragment.Companion companion = MainFragment.Companion;
        MainFragment mainFragment = this.fragment;
        mainFragment.getViewModel().dismissIdentify();
        androidx.navigation.NavController findNavController = androidx.navigation.fragment.NavHostFragment.findNavController(mainFragment);
        androidx.navigation.ActionOnlyNavDirections navAction = new androidx.navigation.ActionOnlyNavDirections(R.id.action_mainFragment_to_TcpIpGPsDeviceDetailsFragment);
        // Navigating with an action the current destination does not define would throw
        // IllegalArgumentException, so navigation is skipped when there is no destination or the
        // action is missing.
        if (findNavController.getCurrentDestination() != null && findNavController.getCurrentDestination().getAction(navAction.getActionId()) != null) {
            androidx.navigation.NavDestination currentDestination = findNavController.getCurrentDestination();
            boolean z = true;
            // A second guard: even when the action exists, nothing is pushed if the current
            // destination is already tcpIpGpsDeviceDetailsFragment.
            if (currentDestination == null || currentDestination.getId() != R.id.tcpIpGpsDeviceDetailsFragment) {
                z = false;
            }
            if (!z) {
                // The view model is populated before navigate runs, so the device, its name state
                // and isEnabled are already in place when the destination is entered. The lazy
                // creates the view model on the first getValue, and the following lines reuse it.
                ViewModelLazy viewModelLazy = app.featureutils.ResultKt.createViewModelLazy(mainFragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DeviceSettingsViewModel.class), new MainFragmentStoreLambda(mainFragment), new ActivityCreationExtrasGetter(mainFragment), new ActivityViewModelFactorySupplier(mainFragment));
                ((DeviceSettingsViewModel) viewModelLazy.getValue()).listener = new ResultState.NamedState(tcpIpGpsDevice.name);
                ((DeviceSettingsViewModel) viewModelLazy.getValue()).device = tcpIpGpsDevice;
                ((DeviceSettingsViewModel) viewModelLazy.getValue()).isEnabled = true;
                findNavController.navigate(navAction);
            }
        }
        // Runs in every case, including when either guard skipped navigation.
        mainFragment.setSnackbar(null);
        return kotlin.Unit.INSTANCE;
    }
}
