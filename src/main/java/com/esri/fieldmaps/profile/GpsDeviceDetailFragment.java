package com.esri.fieldmaps.profile;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import analytics.SettingsAnalyticsAction;

import app.analytics4.Analytics;
import app.databinding2.SearchToolbarBinding;
import app.location.BluetoothUtilsKt;
import app.location2.BluetoothReceiverTypeKt;
import app.profile.DeviceSettingsViewModel;
import app.profile.GpsDeviceDetailFragmentArgs;
import app.profile.GpsDeviceDetailViewModel;
import app.profile.GpsDeviceFocusListener;

import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * A Bluetooth receiver's details (the profile graph's location_provider_detail_fragment): its name
 * and antenna height. Opened from the providers list for a stored receiver, or from the add-device
 * screen for a new one (isCreating), which DeviceSettingsViewModel hands over.
 */
public final class GpsDeviceDetailFragment extends Fragment {

    public static final int MARKER = 0;

    // the device hand-off from the providers list or the add-device screen, shared through the activity
    public final ViewModelLazy deviceViewModel;

    // lazily accessed view-model, built for the handed-over device
    public final ViewModelLazy viewModel;

    public GpsDeviceDetailFragment() {
        deviceViewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceSettingsViewModel.class),
                () -> requireActivity().getViewModelStore(),
                () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
        viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GpsDeviceDetailViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> new ViewModelProvider.Factory() {
                    @Override
                    public <T extends ViewModel> T create(Class<T> modelClass) {
                        return modelClass.cast(new GpsDeviceDetailViewModel(requireActivity().getApplication(),
                                ((DeviceSettingsViewModel) deviceViewModel.getValue()).device));
                    }
                });
    }

    /** {@inheritDoc} */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final SearchToolbarBinding binding = (SearchToolbarBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.location_provider_detail_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setViewModel(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getDevice().getName());
        // A new receiver can only be saved; a stored one can also be removed.
        boolean isCreating = GpsDeviceDetailFragmentArgs.fromBundle(requireArguments()).isCreating;
        toolbar.inflateMenu(isCreating ? R.menu.new_location_provider_detail_fragment : R.menu.location_provider_detail_fragment);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        toolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        binding.searchInput.setOnFocusChangeListener(new GpsDeviceFocusListener(this, binding.searchInput));

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /** Convenience method to access the view-model. */
    public final GpsDeviceDetailViewModel getViewModel() {
        return (GpsDeviceDetailViewModel) this.viewModel.getValue();
    }

    /** The receiver this screen shows. */
    public final GpsDevice getDevice() {
        return getViewModel().gpsDevice;
    }

    /**
     * Save stores the receiver (replacing one of its name), makes it the active one and returns to
     * the provider list; Remove deletes it and goes back up; other items go to the activity.
     */
    private boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.remove) {
            getViewModel().getRepository().removeGpsDevice(getDevice());
            NavHostFragment.findNavController(this).navigateUp();
            return true;
        }
        if (itemId != R.id.save_location_provider) {
            return requireActivity().onOptionsItemSelected(item);
        }
        GpsDevice device = getDevice();
        getViewModel().getRepository().saveGpsDevice(device);
        SettingsAnalyticsAction.LocationProviderAdded.track();
        BluetoothDevice bluetoothDevice = device instanceof BluetoothGpsDevice ? BluetoothUtilsKt.findBondedDevice((BluetoothGpsDevice) device) : null;
        Analytics.track("GPS Manufacturer", manufacturer(bluetoothDevice));
        NavHostFragment.findNavController(this).popBackStack(R.id.location_provider_fragment, false);
        return true;
    }

    /**
     * The receiver's maker as analytics records it: Welvavex when the receiver type is known,
     * otherwise the first maker whose mark the device name holds (case-insensitive), else Other.
     */
    @android.annotation.SuppressLint("MissingPermission")
    private static String manufacturer(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice == null) {
            return "Other";
        }
        if (BluetoothReceiverTypeKt.receiverTypeOf(bluetoothDevice) != null) {
            return "Welvavex";
        }
        String name = bluetoothDevice.getName() == null ? "" : bluetoothDevice.getName();
        if (kotlin.text.StringsKt.contains(name, "Bad Elf", true)) {
            return "Bad Elf";
        }
        if (kotlin.text.StringsKt.contains(name, "Arrow", true)) {
            return "Eos";
        }
        if (kotlin.text.StringsKt.contains(name, "SxBlue", true)) {
            return "Geneq";
        }
        if (kotlin.text.StringsKt.contains(name, "Garmin", true)) {
            return "Garmin";
        }
        if (kotlin.text.StringsKt.contains(name, "Geode", true)) {
            return "Juniper";
        }
        if (kotlin.text.StringsKt.contains(name, "GG04", true)) {
            return "Leica";
        }
        return "Other";
    }
}
