/*
 * Shows a list of candidate location providers, lets the user pick one, and forwards the pick to a
 * provider-specific detail screen. The list comes from a fragment-scoped AddGpsDeviceViewModel, is
 * refreshed on every resume and is rendered through GpsDeviceAdapter. Each item's enabled state
 * holds the selection: the device-selected handler rewrites it, and updateMenuState reads it to
 * enable the toolbar's next item. onNextClicked stores handoff data in the activity-scoped
 * DeviceSettingsViewModel before navigating, so the data outlives this fragment. onCreateView must
 * run first, because it assigns adapter and toolbar, which the other methods dereference.
 */
package com.esri.fieldmaps.profile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.esri.fieldmaps.R;

import app.databinding2.ListBinding;

import app.editing.CoroutineLauncher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.ui.DataBindingListAdapter;
import app.browse3.ObserverCallback;

import app.profile.AddGpsDeviceViewModel;
import app.profile.DeviceSettingsViewModel;
import app.profile.BluetoothDeviceViewModel;
import app.profile.GpxLocationProvider;
import app.profile.ProfileDirections;
import app.profile.ProfileItemAction;
import app.profile.ResultState;
import app.profile.SimulatedIpsViewModel;
import app.profile.SimulatedLocationItem;
import app.profile.TcpIpLocationProviderItem;
import com.esri.agsutilities.locationsettings.BluetoothGpsDevice;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AddGpsDeviceFragment extends Fragment {

    public static final int DEFAULT_FLAGS;
    /**
     * Created in onCreateView and null before that. While it is null, updateMenuState and the
     * selection handler throw UninitializedPropertyAccessException.
     */
    public GpsDeviceAdapter adapter = null;
    /**
     * Assigned in onCreateView from the binding; the same null rule as adapter applies.
     */
    public Toolbar toolbar = null;
    /**
     * Activity-scoped: resolved from the activity's store and factory, so any other fragment of
     * the same activity that requests DeviceSettingsViewModel there gets this same instance.
     */
    public final ViewModelLazy deviceViewModel;
    /**
     * Fragment-scoped: created on first access, kept in this fragment's own ViewModelStore and
     * bound to the layout as its list model.
     */
    public final ViewModelLazy locationViewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public AddGpsDeviceFragment() {
        // The fragment is its own owner. The unsynchronized Lazy resolves it once, and the store,
        // extras and factory providers all read that same Lazy.
        AddGpsDeviceFragment$FragmentProvider fragmentProvider = new AddGpsDeviceFragment$FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AddGpsDeviceFragment$OwnerProvider(fragmentProvider));
        this.locationViewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddGpsDeviceViewModel.class), new AddGpsDeviceFragment$OwnerStoreProvider(ownerLazy), new AddGpsDeviceFragment$OwnerExtrasProvider(ownerLazy), new AddGpsDeviceFragment$OwnerFactoryProvider(this, ownerLazy));
        // Nothing is built here, because creation waits for the first getValue. The location model
        // is first read in onCreateView; getDeviceViewModel is first called only on a next click.
        this.deviceViewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceSettingsViewModel.class), new AddGpsDeviceFragment$ActivityStoreProvider(this), new ActivityExtrasProvider(this), new AddGpsDeviceFragment$ActivityFactoryProvider(this));
    }

    @Override
    @SuppressLint("MissingPermission")
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int classInit = ListBinding.NONE;
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflated against container without attaching to it; the framework attaches the returned
        // root.
        ListBinding inflate = (ListBinding) DataBindingUtil.inflate(inflater, R.layout.add_gps_device_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        inflate.setListViewModel(getLocationViewModel());
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        Toolbar profileToolbar = inflate.mToolbar;
        Intrinsics.checkNotNullExpressionValue(profileToolbar, "binding.profileToolbar");
        this.toolbar = profileToolbar;
        // The adapter must exist before the selection handler is registered, because that handler
        // reads this.adapter whenever it fires.
        GpsDeviceAdapter gpsDeviceAdapter = this.adapter = new GpsDeviceAdapter();
        inflate.mRecyclerView.setAdapter(gpsDeviceAdapter);
        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed and registered again on the next onCreateView.
        getLocationViewModel().deviceList.observe(getViewLifecycleOwner(), new ObserverCallback(this, 6));

        // Marks only the selected device as checked and refreshes the "next" menu item.
        final class DeviceSelectedHandler extends Lambda implements Function1 {
            public DeviceSelectedHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object selection) {
                ProfileItemAction selectedItem = (ProfileItemAction) selection;
                Intrinsics.checkNotNullParameter(selectedItem, "selectedItem");
                AddGpsDeviceFragment fragment = AddGpsDeviceFragment.this;
                ListAdapter listAdapter = fragment.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                List currentList = listAdapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
                // Rewrites every row: rows equal to the selection under equals() become true, and
                // all others become false. Example: with rows A, B and C and B chosen, the states
                // are false, true, false; a selection absent from the list clears all three.
                for (ProfileItemAction deviceInfo : (List<ProfileItemAction>) currentList) {
                    deviceInfo.getEnabledState().setValue(Intrinsics.areEqual(deviceInfo, selectedItem));
                }
                // Refreshed after the loop so that next reflects the new selection.
                fragment.updateMenuState();
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(getLocationViewModel().deviceSelectedEvent, getViewLifecycleOwner(), new DeviceSelectedHandler());
        // A navigate event opens the app's system settings page rather than another screen in the
        // navigation graph.
        CoroutineLauncher.observeEvent(getLocationViewModel().getNavigateEvent(), getViewLifecycleOwner(), AddGpsDeviceFragment$ClearAction.INSTANCE);
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // The menu must be inflated before updateMenuState. Otherwise findItem returns null and
        // that method returns without touching the item.
        toolbar.inflateMenu(R.menu.new_location_provider);
        // The adapter was just created and its list is empty, so next starts disabled.
        updateMenuState();
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // onNextClicked returns false for any item other than next, leaving that click unconsumed.
        toolbar2.setOnMenuItemClickListener(this::onNextClicked);
        Toolbar toolbar3 = this.toolbar;
        if (toolbar3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // The back arrow pops this screen through the navigation controller.
        toolbar3.setNavigationOnClickListener(it -> NavHostFragment.findNavController(this).navigateUp());
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the provider list every time the screen returns to the foreground, for example
        // after coming back from system settings or from a detail screen.
        getLocationViewModel().refreshGpsDeviceList();
    }

    public final DeviceSettingsViewModel getDeviceViewModel() {
        // The first call creates or fetches the activity-scoped instance, so the fragment must be
        // attached.
        return (DeviceSettingsViewModel) this.deviceViewModel.getValue();
    }

    public final AddGpsDeviceViewModel getLocationViewModel() {
        return (AddGpsDeviceViewModel) this.locationViewModel.getValue();
    }

    public final void updateMenuState() {
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // A missing item, such as before the menu is inflated, is ignored rather than treated as
        // an error.
        MenuItem findItem = toolbar.getMenu().findItem(R.id.next);
        if (findItem == null) {
            return;
        }
        ListAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        List currentList = listAdapter.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
        boolean z = false;
        // An empty list leaves z false. Otherwise the scan stops at the first row whose enabled
        // state is exactly TRUE, so null or false rows never enable next. Example: the states
        // false, null, true enable it at the third row.
        if (!(currentList instanceof Collection) || !currentList.isEmpty()) {
            Iterator it = currentList.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (Intrinsics.areEqual(((ProfileItemAction) it.next()).getEnabledState().getValue(), Boolean.TRUE)) {
                        z = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        findItem.setEnabled(z);
    }

    /**
     * "Next": opens the detail screen of the selected device, handing a Bluetooth receiver over
     * through the activity's DeviceSettingsViewModel. Other items are not consumed.
     */
    public final boolean onNextClicked(MenuItem item) {
        if (item.getItemId() != R.id.next) {
            return false;
        }
        ProfileItemAction selectedItem = null;
        // Uses the same first-TRUE scan as updateMenuState, so the item chosen here is the one
        // that enabled the button.
        for (Object candidate : this.adapter.getCurrentList()) {
            if (Intrinsics.areEqual(((ProfileItemAction) candidate).getEnabledState().getValue(), Boolean.TRUE)) {
                selectedItem = (ProfileItemAction) candidate;
                break;
            }
        }
        // With no selection, the click is reported as unhandled and the screen stays put.
        if (selectedItem == null) {
            return false;
        }
        if (selectedItem instanceof BluetoothDeviceViewModel) {
            android.bluetooth.BluetoothDevice bluetoothDevice = ((BluetoothDeviceViewModel) selectedItem).bluetoothDevice;
            // The name and address are copied into a new BluetoothGpsDevice in the shared model
            // before navigating. If reading them throws SecurityException, neither the store nor
            // the navigation happens, yet the click is still reported handled.
            try {
                getDeviceViewModel().device = new BluetoothGpsDevice(bluetoothDevice.getName(), 0.0f, false, bluetoothDevice.getAddress());
                NavHostFragment.findNavController(this).navigate(new ProfileDirections.ActionAddGpsDeviceToLocationProviderDetail(true));
            } catch (SecurityException ignored) {
            }
        } else if (selectedItem instanceof SimulatedLocationItem) {
            // Simulated, IPS, GPX and TCP/IP picks each reset the shared listener to a fresh
            // EmptyState and then follow their own navigation action.
            getDeviceViewModel().listener = new ResultState.EmptyState();
            NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.action_simulated_add_gps_device_fragment_to_location_provider_detail_fragment));
        } else if (selectedItem instanceof SimulatedIpsViewModel) {
            getDeviceViewModel().listener = new ResultState.EmptyState();
            NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.action_add_gps_device_fragment_to_simulated_ips_device_detail_fragment));
        } else if (selectedItem instanceof GpxLocationProvider) {
            getDeviceViewModel().listener = new ResultState.EmptyState();
            NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.action_gpx_simulated_add_gps_device_fragment_to_location_provider_detail_fragment));
        } else if (selectedItem instanceof TcpIpLocationProviderItem) {
            getDeviceViewModel().listener = new ResultState.EmptyState();
            NavHostFragment.findNavController(this).navigate(new ActionOnlyNavDirections(R.id.action_tcpip_provider_add_gps_device_fragment_to_location_provider_detail_fragment));
        }
        // Returns true for any selected row, including one whose type matches none of the branches
        // above and therefore navigates nowhere.
        return true;
    }

    /**
     * List adapter for ProfileItemAction rows. It is created inside onCreateView because its
     * constructor reads getViewLifecycleOwner(), which throws before the view lifecycle exists.
     */
    public final class GpsDeviceAdapter extends DataBindingListAdapter<ProfileItemAction> {
        public GpsDeviceAdapter() {
            super(AddGpsDeviceFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            // Every row uses the same layout, and that layout's resource id serves as the view
            // type.
            return R.layout.add_gps_device_item;
        }
    }
}
