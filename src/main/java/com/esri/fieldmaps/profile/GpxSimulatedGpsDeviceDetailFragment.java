/*
 * Edits one GPX-simulated device. A GpxDetailViewModel, created lazily from this fragment's store
 * by a factory that also receives a DeviceSettingsViewModel, supplies the toolbar title, an
 * attribute list and one-shot events. The toolbar saves, removes or goes back; save and remove pop
 * to the location provider list. A file-picker launcher registered in onCreateView answers the
 * choose-file event. The picked URI, with a persisted read grant, is passed to the device view
 * model on that model's coroutine scope, and info events become alerts.
 */
package com.esri.fieldmaps.profile;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import app.editing.CoroutineLauncher;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import app.featureutils.ResultKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.fragment.NavHostFragment;
import com.esri.fieldmaps.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.ui.DataBindingListAdapter;

import app.profile.GpxDetailViewModel;
import app.profile.DeviceSettingsViewModel;
import app.profile.ProfileViewModelFactory;
import app.profile.GpsStoreLambda;
import app.profile.GpsFactoryLambda;
import app.profile.GpxSimulatedDeviceViewModel;
import app.profile.InputTextViewModel;

import app.picker.AlertInfo;

import app.databinding2.RecyclerToolbarBinding;
import app.profile.GpxSimulatedGpsDeviceViewModel;
import app.profile.SetUriCoroutine;
import app.ui.observers.ObserverDispatcher;


/**
 * Presents UI and controls associated with a simulated GPX GPS device.
 */
public final class GpxSimulatedGpsDeviceDetailFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned in onCreateView and read by the choose-file handler; it stays null until the first
     * view is created.
     */
    public ActivityResultLauncher chooseFileActivityLauncher;

    // lazily accessed view-model
    public final androidx.lifecycle.ViewModelLazy viewModel;

    /**
     * Creating the detail view model also resolves a DeviceSettingsViewModel, through the Gpx
     * store provider and the GpsStore and GpsFactory lambdas. requireActivity makes the lookup
     * throw if the fragment is not attached when the model is first built.
     */
    public GpxSimulatedGpsDeviceDetailFragment() {
        final class ViewModelFactoryProvider extends Lambda implements Function0 {
            public ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                GpxSimulatedGpsDeviceDetailFragment fragment = GpxSimulatedGpsDeviceDetailFragment.this;
                androidx.lifecycle.ViewModelLazy vm = ResultKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(DeviceSettingsViewModel.class), new app.profile.GpxViewModelStoreProvider(fragment), new GpsStoreLambda(fragment), new GpsFactoryLambda(fragment));
                Application application = fragment.requireActivity().getApplication();

                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");

                DeviceSettingsViewModel value = (DeviceSettingsViewModel) vm.getValue();
                return new ProfileViewModelFactory(application, value, 0);
            }
        }
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider();
        GpxFragmentProvider fragmentProvider = new GpxFragmentProvider(this);
        // NONE mode skips synchronization, so this owner lazy should be read from one thread only.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GpxViewModelStoreOwnerProvider(fragmentProvider));
        viewModel = ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GpxDetailViewModel.class),
                new GpxViewModelStoreProvider(owner), new GpxDefaultCreationExtrasProvider(owner), factoryProvider);
    }

    /** {@inheritDoc} */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        final int i = RecyclerToolbarBinding.ROOT_ID;
        final androidx.databinding.DataBindingComponent dataBinderMapperImpl = androidx.databinding.DataBindingUtil.getDefaultComponent();

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        final RecyclerToolbarBinding binding = (RecyclerToolbarBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.gpx_simulated_location_provider_detail_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");

        // Only the lifecycle owner is set on this binding. The toolbar and the list below are
        // filled in code, not through a bound view model.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // set up the Toolbar
        Toolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.profileToolbar");
        toolbar.inflateMenu(R.menu.simulated_location_provider_menu);
        toolbar.setOnMenuItemClickListener(item -> {
            // Save pops back to the location provider list only when save() returns true. The
            // false argument keeps that list on the stack, so it becomes the visible screen.
            if (item.getItemId() == R.id.save_location_provider) {
                // An invalid name leaves the screen open; the view model tells why.
                if (getViewModel().save()) {
                    NavHostFragment.findNavController(this).popBackStack(R.id.location_provider_fragment, false);
                }
                return true;
            } else if (item.getItemId() == R.id.remove) {
                // Remove pops back without checking anything, unlike save.
                getViewModel().remove();
                NavHostFragment.findNavController(this).popBackStack(R.id.location_provider_fragment, false);
                return true;
            }
            // Other menu items fall through to the activity's handler, and its result is returned.
            return requireActivity().onOptionsItemSelected(item);
        });
        toolbar.setNavigationOnClickListener(it -> {
            // The keyboard is hidden before popping so it does not stay open over the previous
            // screen.
            InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = getView();
            // With no view there is no window token, so null is passed.
            inputMethodManager.hideSoftInputFromWindow(view != null ? view.getWindowToken() : null, 0);
            NavHostFragment.findNavController(this).navigateUp();
        });

        // A new device shows a generic title with the device header as its subtitle; an existing
        // device shows the header itself as the title.
        if (getViewModel().isNewDevice) {
            toolbar.setTitle(getString(R.string.location_provider_toolbar_title));
            toolbar.setSubtitle(getViewModel().header.title);
        } else {
            toolbar.setTitle(getViewModel().header.title);
        }

        // listen for device attribute changes
        final AttributesAdapter adapter = new AttributesAdapter();

        RecyclerView listView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(listView, "binding.simulatedProviderAttributesRecyclerView");
        // The adapter is attached before the attributes are observed, so the first emission
        // already has a list to fill.
        listView.setAdapter(adapter);

        // Attribute list changes reach the adapter through ObserverDispatcher, observed on the
        // view lifecycle.
        getViewModel().attributes.observe(getViewLifecycleOwner(), new ObserverDispatcher(adapter, 11));

        // file picker
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // The callback acts only on result code -1, Activity.RESULT_OK, so a cancelled picker
        // changes nothing.
        chooseFileActivityLauncher = registerForActivityResult(contract, result -> {
            if (result.getResultCode() == -1) {
                // The URI comes from the returned intent, and either the intent or its data may be
                // null.
                Uri data = result.getData() != null ? result.getData().getData() : null;
                if (data != null) {
                    Context context = getContext();
                    if (context != null) {
                        // The application context's resolver takes the grant, so access is not
                        // tied to this fragment's context; flag 1 is the read grant, kept across
                        // restarts so the file stays readable later.
                        ContentResolver contentResolver = context.getApplicationContext().getContentResolver();
                        if (contentResolver != null) {
                            contentResolver.takePersistableUriPermission(data, 1);
                        }
                    }
                }
                // A result without a URI still reaches the file row, as null.
                GpxSimulatedGpsDeviceViewModel deviceViewModel = getViewModel().deviceViewModel;
                // The URI is set on the device view model's own coroutine scope, so the work is
                // tied to that scope rather than to this view. With no device view model, the pick
                // is dropped.
                if (deviceViewModel != null) {
                    kotlinx.coroutines.BuildersKt.launch(deviceViewModel.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetUriCoroutine(deviceViewModel, data, null));
                }
            }
        });

        final class ChooseFileHandler extends Lambda implements Function1 {
            public ChooseFileHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object p1) {
                final Unit it = (Unit) p1;
                Intrinsics.checkNotNullParameter(it, "it");
                // The launcher is assigned earlier in this method, before this observer is
                // registered, so it is set whenever this handler runs.
                ActivityResultLauncher launcher = chooseFileActivityLauncher;

                if (launcher != null) {
                    // ACTION_OPEN_DOCUMENT with the OPENABLE category and any MIME type lets the
                    // user pick any file that can be opened as a stream. This action is also what
                    // makes the persistable grant in the result callback possible.
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");

                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("*/*");

                    // If the launch throws, for example when no activity handles the intent, the
                    // event ends with no picker and no message.
                    try {
                        launcher.launch(intent);
                    } catch (Exception e) { return Unit.INSTANCE; }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("chooseFileActivityLauncher");
                    throw null;
                }
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(getViewModel().chooseFileEvent, getViewLifecycleOwner(), new ChooseFileHandler());

        // info dialog
        final class InfoHandler extends Lambda implements Function1 {
            public InfoHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object p1) {
                final AlertInfo info = (AlertInfo) p1;
                Intrinsics.checkNotNullParameter(info, "info");
                // Info events carry a ready AlertInfo, which is shown as it is.
                CoroutineLauncher.showAlert(GpxSimulatedGpsDeviceDetailFragment.this, info);
                return Unit.INSTANCE;
            }
        }
        CoroutineLauncher.observeEvent(getViewModel().infoEvent, getViewLifecycleOwner(), new InfoHandler());

        final View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /** Convenience method to access the view-model. */
    public final GpxDetailViewModel getViewModel() {
        // The first read runs the lazy. That invokes the factory provider and, with it, the
        // DeviceSettingsViewModel lookup.
        return (GpxDetailViewModel) this.viewModel.getValue();
    }

    /** Adapter class for managing an instantiated list of device attribute items. */
    public final class AttributesAdapter extends DataBindingListAdapter<Object> {

        public AttributesAdapter() {
            // Calls getViewLifecycleOwner, so the adapter can only be built once the view
            // lifecycle exists, as it is in onCreateView.
            super(GpxSimulatedGpsDeviceDetailFragment.this.getViewLifecycleOwner(), 2);
        }

        /** {@inheritDoc} */
        @Override
        public final int getItemViewType(int position) {
            // Each item type maps to a layout: GpxSimulatedDeviceViewModel gets the string row and
            // InputTextViewModel the float row. Anything else gets the file-picker row, so a new
            // item type shows as a file picker unless it is added here.
            final Object item = getItem(position);
            return (item instanceof GpxSimulatedDeviceViewModel) ? R.layout.gpx_simulated_gps_device_string_item : ((item instanceof InputTextViewModel) ? R.layout.gpx_simulated_gps_device_float_item : R.layout.gpx_simulated_gps_device_file_picker_item);
        }
    }

}
