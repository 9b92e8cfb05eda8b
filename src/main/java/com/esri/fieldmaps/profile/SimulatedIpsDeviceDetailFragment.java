package com.esri.fieldmaps.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding2.AbstractListScreenBinding;
import app.profile.DeviceSettingsViewModel;
import app.profile.SegueViewModelFactory;
import app.profile.SimulatedIpsDeviceDetailViewModel;
import app.profile.SimulatedIpsDeviceItem;
import app.profile.SimulatedIpsDeviceViewModel;
import app.profile.SimulatedIpsFactoryProvider;
import app.profile.SimulatedIpsOwnerStoreProvider;
import app.profile.SimulatedIpsViewModelStoreProvider;
import app.settings3.SettingsRepository;
import app.account.UserService;
import app.ui.DataBindingListAdapter;
import app.ui.ScopedListItem;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.fieldmaps.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Presents UI and controls associated with a simulated IPS (indoor) device: one row per device
 * column, and the save and remove actions. The profile graph names this screen
 * (simulated_ips_device_detail_fragment); the providers list and the add-device screen open it.
 */
public final class SimulatedIpsDeviceDetailFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    // the device hand-off from the providers list, shared through the activity
    public final ViewModelLazy deviceViewModel;

    // lazily accessed view-model, built from the hand-off (SegueViewModelFactory kind 0)
    public final ViewModelLazy viewModel;

    public SimulatedIpsDeviceDetailFragment() {
        deviceViewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceSettingsViewModel.class),
                new SimulatedIpsViewModelStoreProvider(this), new SimulatedIpsOwnerStoreProvider(this), new SimulatedIpsFactoryProvider(this));
        viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SimulatedIpsDeviceDetailViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> new SegueViewModelFactory(requireActivity().getApplication(), (DeviceSettingsViewModel) deviceViewModel.getValue(), 0));
    }

    /** {@inheritDoc} */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final AbstractListScreenBinding binding = (AbstractListScreenBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.simulated_ips_location_provider_detail_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // set up the Toolbar
        Toolbar toolbar = binding.toolbarView;
        toolbar.inflateMenu(R.menu.simulated_location_provider_menu);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        toolbar.setNavigationOnClickListener(v -> {
            // The keyboard is hidden before popping so it does not stay open over the previous
            // screen.
            InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getView();
            inputMethodManager.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
            NavHostFragment.findNavController(this).navigateUp();
        });
        // A new device shows a generic title with the device name as subtitle; an existing device
        // shows only its name.
        if (getViewModel().isNewDevice()) {
            toolbar.setTitle(getString(R.string.location_provider_toolbar_title));
            toolbar.setSubtitle(getViewModel().getDeviceName());
        } else {
            toolbar.setTitle(getViewModel().getDeviceName());
        }

        // listen for device column changes
        DetailsAdapter adapter = new DetailsAdapter();
        binding.listView.setAdapter(adapter);
        getViewModel().getRowsView().observe(getViewLifecycleOwner(), adapter::submitList);

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /** Convenience method to access the view-model. */
    public final SimulatedIpsDeviceDetailViewModel getViewModel() {
        return (SimulatedIpsDeviceDetailViewModel) this.viewModel.getValue();
    }

    /**
     * Save stores a new device or replaces the edited one under its starting name; Remove deletes
     * the stored device of that name. Both return to the providers list.
     */
    private boolean onMenuItemClick(MenuItem item) {
        SimulatedIpsDeviceDetailViewModel model = getViewModel();
        SettingsRepository settings = UserService.getCurrentUser().getUserSettings();
        int itemId = item.getItemId();
        if (itemId == R.id.save_location_provider) {
            if (model.isNewDevice()) {
                settings.addGpsDevice(model.getDevice());
            } else {
                settings.replaceGpsDevice(model.getDeviceName(), model.getDevice());
            }
        } else if (itemId == R.id.remove) {
            for (GpsDevice device : settings.getGpsDevicesState().getValue()) {
                if (Intrinsics.areEqual(device.getName(), model.getDeviceName())) {
                    settings.removeGpsDevice(device);
                    break;
                }
            }
        } else {
            return false;
        }
        NavHostFragment.findNavController(this).popBackStack(R.id.location_provider_fragment, false);
        return true;
    }

    /** Adapter class for managing an instantiated list of device column items. */
    public final class DetailsAdapter extends DataBindingListAdapter<ScopedListItem> {

        public DetailsAdapter() {
            // Created inside onCreateView so the view lifecycle owner exists.
            super(SimulatedIpsDeviceDetailFragment.this.getViewLifecycleOwner(), 2);
        }

        /** {@inheritDoc} */
        @Override
        public final int getItemViewType(int position) {
            ScopedListItem item = getItem(position);
            if (item instanceof SimulatedIpsDeviceItem) {
                return R.layout.simulated_ips_device_string_item;
            }
            if (item instanceof SimulatedIpsDeviceViewModel) {
                return R.layout.simulated_ips_device_float_item;
            }
            return R.layout.simulated_ips_device_int_item;
        }
    }
}
