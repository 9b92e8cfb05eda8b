/*
 * Shows the list of GPS devices. The view model is created lazily from this fragment's own store
 * with an application-backed factory. Its providers list feeds a data-binding adapter, and its
 * one-shot events become UI actions: a popup menu, alerts, a Bluetooth snackbar, or navigation to
 * a detail or add-device screen. Selecting a device first writes its name or the device itself
 * into a DeviceSettingsViewModel, then navigates. The last popup shown is held in a field so
 * onStop can dismiss it.
 */
package com.esri.fieldmaps.profile;

import app.editing.CoroutineLauncher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import app.extensions.ContextUtilsKt;

import app.featureutils.ResultKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.encoding.ViewModelScopeKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.fieldmaps.CallbackObserver;
import com.esri.fieldmaps.R;

import java.util.Arrays;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.ui.PopupMenuDefinition;
import app.ui.PermissionHelper;
import app.ui.DataBindingListAdapter;

import app.profile.ResultState;
import app.profile.DeviceSettingsViewModel;
import app.profile.GpsDeviceItem;
import app.profile.GpsDevicesViewModelStoreLambda;
import app.profile.GpsDevicesViewModelOwnerLambda;
import app.profile.GpsDevicesViewModelFactoryLambda;
import app.profile.ProfileDirections;
import app.profile.ProviderListViewModel;
import app.profile.AppViewModelFactory;

import app.picker.AlertInfo;

import app.databinding2.LocationProviderFragmentBinding;

/**
 * Shows the list of GPS devices and handles selecting or adding one.
 */
public final class GpsDevicesFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the popup opened by the most recent popup-menu event, or null; onStop dismisses it and
     * clears it.
     */
    public PopupMenu activeDialog;

    // lazily accessed view-model
    public final kotlin.Lazy viewModel;

    /**
     * Builds the view model lazily, so nothing is created until getViewModel is first called. The
     * store owner is this fragment, reached through one lazy shared by the store and extras
     * providers. If the view model has to be created while no activity is attached, the factory
     * lookup throws IllegalStateException.
     */
    public GpsDevicesFragment() {
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            public ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The application is reached through the activity. If there is no activity or no
                // application, control falls through to the exception.
                Activity activity = GpsDevicesFragment.this.getActivity();
                Application application = null;

                if (activity != null) {
                    application = activity.getApplication();
                }

                if (application != null) {
                    return new AppViewModelFactory(application);
                }

                String s = "Required value was null.".toString();

                throw new IllegalStateException(s);
            }
        }
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode skips synchronization, so this owner lazy should be read from one thread only.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        viewModel = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProviderListViewModel.class),
                new ViewModelStoreProvider(owner), new DefaultCreationExtrasProvider(owner), factoryProvider);
    }

    /** {@inheritDoc} */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        int i = LocationProviderFragmentBinding.NO_ID;
        androidx.databinding.DataBindingComponent dataBinderMapperImpl = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        LocationProviderFragmentBinding binding = (LocationProviderFragmentBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.location_provider_fragment, container, false, null);

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");

        // Binding the view model together with the view lifecycle owner lets layout expressions
        // observe LiveData only while this view exists, not for the fragment's whole life.
        binding.setViewModel(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The adapter reads getViewLifecycleOwner in its constructor, so it has to be built here
        // in onCreateView and not earlier.
        LocationProviderAdapter adapter = new LocationProviderAdapter();

        binding.recyclerView.setAdapter(adapter);
        // Each emission of the providers list is forwarded to the adapter through
        // CallbackObserver. Because the observer is tied to the view lifecycle, a recreated view
        // registers a fresh one.
        getViewModel().providers.observe(getViewLifecycleOwner(), new CallbackObserver(adapter, 5));
        final class PopupMenuHandler extends Lambda implements Function1 {
            public PopupMenuHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object p1) {
                PopupMenuDefinition it = (PopupMenuDefinition) p1;

                Intrinsics.checkNotNullParameter(it, "it");

                GpsDevicesFragment fragment = GpsDevicesFragment.this;
                // The popup is kept so that onStop() can dismiss it when the view goes away instead of
                // leaving it attached to a dead window.
                fragment.activeDialog = CoroutineLauncher.showPopupMenu(fragment, it);

                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(getViewModel().popupMenuEvent, getViewLifecycleOwner(), new PopupMenuHandler());
        final class TmmNotInstalledHandler extends Lambda implements Function1 {
            public TmmNotInstalledHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object p1) {
                Unit it = (Unit) p1;

                Intrinsics.checkNotNullParameter(it, "it");

                Fragment fragment = GpsDevicesFragment.this;
                String string = fragment.getString(R.string.location_provider_welvavex_tmm_not_installed_prompt_title);

                String string2 = fragment.getString(R.string.location_provider_welvavex_tmm_not_installed_prompt_message);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.locat\u2026installed_prompt_message)");
                CoroutineLauncher.showAlert(fragment, new AlertInfo(string, string2, null, 12));

                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(getViewModel().tmmNotInstalledEvent, getViewLifecycleOwner(), new TmmNotInstalledHandler());

        final class BluetoothDeniedHandler extends Lambda implements Function1 {
            public BluetoothDeniedHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object p1) {
                Unit it = (Unit) p1;

                Intrinsics.checkNotNullParameter(it, "it");

                // The snackbar needs a view to attach to; if the view is already gone, the event
                // is dropped without a message.
                View view = GpsDevicesFragment.this.getView();

                if (view != null) {
                    // The app name and the format string both come from PermissionHelper's
                    // activity supplier, not from this fragment. The name fills the format's
                    // single argument: a format with one %s yields the message with the app name
                    // in its place.
                    String appName = ContextUtilsKt.getAppName(PermissionHelper.INSTANCE.getRequireActivity().invoke());
                    String string = PermissionHelper.INSTANCE.getRequireActivity().invoke().getString(R.string.bluetooth_permission_denied_message_format);
                    Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026on_denied_message_format)");

                    String format = String.format(string, Arrays.copyOf(new Object[]{appName}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    PermissionHelper.INSTANCE.makeSnackbarWithSettings(view, format).show();
                }

                return Unit.INSTANCE;
            }
        }
        BluetoothDeniedHandler body = new BluetoothDeniedHandler();
        CoroutineLauncher.observeEvent(getViewModel().bluetoothDeniedEvent, getViewLifecycleOwner(), body);
        final class DeviceSelectedHandler extends Lambda implements Function1 {
            public DeviceSelectedHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object p1) {
                GpsDevice gpsDevice = (GpsDevice) p1;

                Intrinsics.checkNotNullParameter(gpsDevice, "gpsDevice");

                // A DeviceSettingsViewModel lazy is built on every selection; the three
                // GpsDevicesViewModel lambdas decide which store, owner and factory resolve it.
                // The chosen device is written into its value before navigating.
                kotlin.Lazy vm = ResultKt.createViewModelLazy(GpsDevicesFragment.this, Reflection.getOrCreateKotlinClass(DeviceSettingsViewModel.class), new GpsDevicesViewModelStoreLambda(GpsDevicesFragment.this), new GpsDevicesViewModelOwnerLambda(GpsDevicesFragment.this), new GpsDevicesViewModelFactoryLambda(GpsDevicesFragment.this));

                // The three simulated types and TcpIp devices hand over only their name, wrapped
                // in a NamedState; TcpIp reads it through getName(). Any other type stores the
                // device object itself and opens the generic detail screen. Each branch picks its
                // own navigation action.
                if (gpsDevice instanceof SimulatedGpsDevice) {
                    ((DeviceSettingsViewModel) vm.getValue()).listener = new ResultState.NamedState(((SimulatedGpsDevice) gpsDevice).name);

                    NavController nav = androidx.navigation.fragment.NavHostFragment.findNavController(GpsDevicesFragment.this);

                    nav.navigate(new ActionOnlyNavDirections(R.id.action_location_provider_fragment_to_simulatedLocationProviderDetailFragment));
                } else if (gpsDevice instanceof SimulatedIpsDevice) {
                    ((DeviceSettingsViewModel) vm.getValue()).listener = new ResultState.NamedState(((SimulatedIpsDevice) gpsDevice).name);

                    NavController nav = androidx.navigation.fragment.NavHostFragment.findNavController(GpsDevicesFragment.this);

                    nav.navigate(new ActionOnlyNavDirections(R.id.action_location_provider_fragment_to_simulated_ips_device_detail_fragment));
                } else if (gpsDevice instanceof GpxSimulatedGpsDevice) {
                    ((DeviceSettingsViewModel) vm.getValue()).listener = new ResultState.NamedState(((GpxSimulatedGpsDevice) gpsDevice).name);

                    NavController nav = androidx.navigation.fragment.NavHostFragment.findNavController(GpsDevicesFragment.this);

                    nav.navigate(new ActionOnlyNavDirections(R.id.action_location_provider_fragment_to_gpxSimulatedLocationProviderDetailFragment));
                } else if (gpsDevice instanceof TcpIpGpsDevice) {
                    ((DeviceSettingsViewModel) vm.getValue()).listener = new ResultState.NamedState(gpsDevice.getName());

                    NavController nav = androidx.navigation.fragment.NavHostFragment.findNavController(GpsDevicesFragment.this);

                    nav.navigate(new ActionOnlyNavDirections(R.id.action_location_provider_fragment_to_tcpIpLocationProviderDetailFragment));
                } else {
                    ((DeviceSettingsViewModel) vm.getValue()).device = gpsDevice;

                    NavController nav = androidx.navigation.fragment.NavHostFragment.findNavController(GpsDevicesFragment.this);

                    nav.navigate(new ProfileDirections.ActionAddGpsDeviceToLocationProviderDetail(false));

                }

                return Unit.INSTANCE;
            }
        }
        final DeviceSelectedHandler deviceSelectedHandler = new DeviceSelectedHandler();
        CoroutineLauncher.observeEvent(getViewModel().deviceSelectedEvent, getViewLifecycleOwner(), deviceSelectedHandler);
        final class AddDeviceHandler extends Lambda implements Function1 {
            public AddDeviceHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object p1) {
                Unit it = (Unit) p1;

                Intrinsics.checkNotNullParameter(it, "it");

                NavController nav = androidx.navigation.fragment.NavHostFragment.findNavController(GpsDevicesFragment.this);

                nav.navigate(new ActionOnlyNavDirections(R.id.action_location_provider_fragment_to_addGpsDeviceFragment));

                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(getViewModel().addDeviceEvent, getViewLifecycleOwner(), new AddDeviceHandler());

        // The toolbar's navigation icon goes up one level through the nav controller.
        View.OnClickListener navListener = v -> androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp();

        binding.toolbar.setNavigationOnClickListener(navListener);

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");

        return view;
    }

    @Override
    public final void onStop() {
        // Dismisses any open popup, then nulls the field so a later stop does not dismiss it again
        // and the menu is not kept once the view stops.
        PopupMenu dialog = activeDialog;

        if (dialog != null) {
            dialog.dismiss();
        }
        activeDialog = null;
        super.onStop();
    }

    /** Convenience method to access the view-model. */
    public final ProviderListViewModel getViewModel() {
        // The first read runs the lazy, which may invoke the factory provider from the
        // constructor.
        return (ProviderListViewModel) viewModel.getValue();
    }

    /** Adapter class for managing an instantiated list of location provider items. */
    public final class LocationProviderAdapter extends DataBindingListAdapter<GpsDeviceItem> {

        public LocationProviderAdapter() {
            // Calls getViewLifecycleOwner, so this adapter can only be built once the view
            // lifecycle exists, as it is in onCreateView.
            super(GpsDevicesFragment.this.getViewLifecycleOwner(), 2);
        }

        /** {@inheritDoc} */
        @Override
        public final int getItemViewType(int position) {
            // Every row uses the same layout, so the layout id doubles as the single view type.
            return R.layout.location_provider_item;
        }

    }

}
