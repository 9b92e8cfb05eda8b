/*
 * Lets the user edit, save or remove one simulated GPS device. Construction sets up two lazy view
 * models: a DeviceSettingsViewModel from the stores given by ActivityViewModelStoreProducer, and a
 * SimulatedGpsDeviceDetailViewModel built from it by ProfileViewModelFactory. onCreateView binds
 * the toolbar, feeds the view model's row list into AttributesAdapter, and sends row events to
 * showDomainPrompt. showDomainPrompt builds the type pickers, and onMenuItemClick writes the
 * device to the SettingsRepository before popping back.
 */
package com.esri.fieldmaps.profile;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding2.AbstractProfileBinding;
import app.editing.CoroutineExtensionsKt;
import app.editing.CoroutineLauncher;
import app.picker.SingleChoiceItemPromptInfo;
import app.portal.NmeaStringsKt;
import app.profile.AccuracySelectionHandler;
import app.profile.ActivityViewModelStoreProducer;
import app.profile.DeviceSettingsViewModel;
import app.profile.LocationProviderInputViewModel;
import app.profile.NmeaFixTypeSelectionHandler;
import app.profile.ProfileField;
import app.profile.ProfileViewModelFactory;
import app.profile.ProviderViewModel;
import app.profile.SimulatedGpsDeviceDetailViewModel;
import app.profile.SimulatedGpsDeviceDomainItem;
import app.profile.SimulatedGpsDeviceFloatItem;
import app.profile.ViewModelFactoryLambda;
import app.profile.ViewModelStoreLambda;
import app.settings3.SettingsRepository;
import app.ui.DataBindingListAdapter;
import app.ui.ScopedListItem;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Presents UI and controls associated with a simulated GPS device: one row per device field, the
 * fix and accuracy type pickers, and the save and remove actions.
 */
public final class SimulatedGpsDeviceDetailFragment extends Fragment {

    public static final int MARKER = 0;

    // the device hand-off from the providers list, shared through the activity
    public final ViewModelLazy deviceViewModel;

    // lazily accessed view-model
    public final ViewModelLazy viewModel;

    /**
     * Neither model is resolved here. The detail factory reads deviceViewModel.getValue() only
     * when the detail model is first requested, so the hand-off model is always created before the
     * detail model.
     */
    public SimulatedGpsDeviceDetailFragment() {
        deviceViewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceSettingsViewModel.class),
                new ActivityViewModelStoreProducer(this), new ViewModelStoreLambda(this), new ViewModelFactoryLambda(this));
        // The detail model is kept in this fragment's own store, while the hand-off model comes
        // from the stores its producers supply.
        viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SimulatedGpsDeviceDetailViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(),
                () -> new ProfileViewModelFactory(requireActivity().getApplication(), (DeviceSettingsViewModel) deviceViewModel.getValue(), 1));
    }

    /** {@inheritDoc} */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final AbstractProfileBinding binding = (AbstractProfileBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.simulated_location_provider_detail_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        // Binding expressions observe LiveData only when a lifecycle owner is set, and the view's
        // owner stops them once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // set up the Toolbar
        Toolbar toolbar = binding.profileToolbar;
        toolbar.inflateMenu(R.menu.simulated_location_provider_menu);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        // Going up calls nothing on the settings repository; in this fragment only the Save and
        // Remove actions write device changes.
        toolbar.setNavigationOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        // A new device shows a generic title with the device name as subtitle; an existing device
        // shows only its name.
        if (getViewModel().isNew()) {
            toolbar.setTitle(getString(R.string.location_provider_toolbar_title));
            toolbar.setSubtitle(getViewModel().getDeviceName());
        } else {
            toolbar.setTitle(getViewModel().getDeviceName());
        }

        // listen for device attribute changes
        AttributesAdapter adapter = new AttributesAdapter();
        binding.attributesRecyclerView.setAdapter(adapter);
        // Each emitted list is handed whole to the adapter, and observation ends with the view
        // lifecycle.
        getViewModel().getItemsView().observe(getViewLifecycleOwner(), adapter::submitList);

        // a tap on the fix type or accuracy type row opens its picker
        CoroutineLauncher.observeEvent(getViewModel().getItemEventView(), getViewLifecycleOwner(), item -> {
            // Every event item is cast to the domain row type, so only domain rows may raise this
            // event; any other type would throw ClassCastException.
            showDomainPrompt((SimulatedGpsDeviceDomainItem) item);
            return Unit.INSTANCE;
        });

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /** Convenience method to access the view-model. */
    public final SimulatedGpsDeviceDetailViewModel getViewModel() {
        return (SimulatedGpsDeviceDetailViewModel) this.viewModel.getValue();
    }

    /**
     * The picker lists the types that have a label (not INVALID nor UNKNOWN); the handler applies
     * the choice to the row the view model remembered.
     */
    private void showDomainPrompt(SimulatedGpsDeviceDomainItem item) {
        Resources resources = getResources();
        List<String> labels = new ArrayList<>();
        // A row whose property is neither FixType nor AccuracyType opens no picker and is ignored.
        if (item.property == ProfileField.FixType) {
            List<NmeaFixType> types = new ArrayList<>();
            // Labels and choices are filled in the same loop, so labels[i] always names
            // choices[i]. An enum of n values yields n-1 entries, and the handler maps a picked
            // index back through choices.
            for (NmeaFixType type : NmeaFixType.values()) {
                if (type != NmeaFixType.INVALID) {
                    types.add(type);
                    labels.add(NmeaStringsKt.fixTypeLabel(type, resources));
                }
            }
            NmeaFixType[] choices = types.toArray(new NmeaFixType[0]);
            // indexOf returns -1 when the device's current fix type is INVALID, since that value
            // was filtered out.
            CoroutineExtensionsKt.showSingleChoicePrompt(this, new SingleChoiceItemPromptInfo(getString(R.string.location_provider_detail_simulated_fix_type_label), null,
                    ArraysKt.indexOf(choices, item.device.fixType), labels, new NmeaFixTypeSelectionHandler(this, choices)));
        } else if (item.property == ProfileField.AccuracyType) {
            List<NmeaAccuracyType> types = new ArrayList<>();
            for (NmeaAccuracyType type : NmeaAccuracyType.values()) {
                // UNKNOWN is left out the same way, so a device whose accuracy type is UNKNOWN
                // gets a selected index of -1.
                if (type != NmeaAccuracyType.UNKNOWN) {
                    types.add(type);
                    labels.add(NmeaStringsKt.accuracyTypeLabel(type, resources));
                }
            }
            NmeaAccuracyType[] choices = types.toArray(new NmeaAccuracyType[0]);
            CoroutineExtensionsKt.showSingleChoicePrompt(this, new SingleChoiceItemPromptInfo(getString(R.string.location_provider_detail_simulated_accuracy_type_label), null,
                    ArraysKt.indexOf(choices, item.device.accuracyType), labels, new AccuracySelectionHandler(this, choices)));
        }
    }

    /**
     * Save stores a new device or replaces the edited one under its starting name; Remove deletes
     * the stored device of that name. Both return to the providers list.
     */
    private boolean onMenuItemClick(MenuItem item) {
        SimulatedGpsDeviceDetailViewModel model = getViewModel();
        SettingsRepository settings = model.getGpsDeviceManager();
        int itemId = item.getItemId();
        if (itemId == R.id.save_location_provider) {
            // A new device is added; an existing one is replaced under the name the view model
            // reports, so the stored entry of that name is overwritten.
            if (model.isNew()) {
                settings.addGpsDevice(model.getDevice());
            } else {
                settings.replaceGpsDevice(model.getDeviceName(), model.getDevice());
            }
        } else if (itemId == R.id.remove) {
            // Only the first stored device whose name equals the view model's name is removed;
            // areEqual compares null-safely, and if no name matches, nothing is removed but
            // navigation still happens.
            for (GpsDevice device : settings.getGpsDevicesState().getValue()) {
                if (Intrinsics.areEqual(device.getName(), model.getDeviceName())) {
                    settings.removeGpsDevice(device);
                    break;
                }
            }
        } else {
            // Returning false reports that the item was not handled here, and no navigation
            // happens.
            return false;
        }
        // Because the pop is not inclusive, the providers list stays and becomes the top screen,
        // and every screen above it is dropped.
        NavHostFragment.findNavController(this).popBackStack(R.id.location_provider_fragment, false);
        return true;
    }

    /** Adapter class for managing an instantiated list of device attribute items. */
    public final class AttributesAdapter extends DataBindingListAdapter<ScopedListItem> {

        public AttributesAdapter() {
            // Created inside onCreateView so the view lifecycle owner exists.
            super(SimulatedGpsDeviceDetailFragment.this.getViewLifecycleOwner(), 2);
        }

        /** {@inheritDoc} */
        @Override
        public final int getItemViewType(int position) {
            // Layout ids double as view types, so the adapter can inflate straight from the
            // returned id. The instanceof checks run in order, so an item matching more than one
            // type gets the first layout.
            ScopedListItem item = getItem(position);
            if (item instanceof ProviderViewModel) {
                return R.layout.simulated_gps_device_string_item;
            }
            if (item instanceof SimulatedGpsDeviceFloatItem) {
                return R.layout.simulated_gps_device_float_item;
            }
            if (item instanceof LocationProviderInputViewModel) {
                return R.layout.simulated_gps_device_int_item;
            }
            // Any item not matched above, which includes the domain rows, gets the domain layout.
            return R.layout.simulated_gps_device_domain_item;
        }
    }
}
