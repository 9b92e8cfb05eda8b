/*
 * Dialog for creating, editing or removing a TCP/IP GPS device. Its TcpIpSettingsViewModel lives
 * in this fragment's own store, and its factory wraps a DeviceSettingsViewModel. The toolbar's
 * menu and navigation actions call the view model's save and remove methods and then navigate
 * away. Cancelling the dialog saves existing devices but not new ones. Save outcomes come back as
 * events that are shown as alerts.
 */
package com.esri.fieldmaps.profile;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.fieldmaps.R;

import app.databinding2.AccountEditBinding;


import app.editing.CoroutineLauncher;
import app.editing.FocusChangeListener;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.picker.AlertInfo;

import app.profile.DelayedFocusListener;
import app.profile.DeviceSettingsViewModel;
import app.profile.FocusChangeHandler;
import app.profile.SegueViewModelFactory;
import app.profile.TcpIpDetailsViewModelOwnerLambda;
import app.profile.TcpIpDetailsViewModelFactoryLambda;
import app.profile.TcpIpDetailsViewModelStoreLambda;
import app.profile.TcpIpFocusListener;
import app.profile.TcpIpSettingsViewModel;

public final class TcpIpGpsDeviceDetailsFragment extends DialogFragment {
    public static final int CLASS_INIT;
    /**
     * Lazy holder for the screen's view model. Nothing is created until getViewModel is first
     * called.
     */
    public final ViewModelLazy viewModel$delegate;

    static {
        CLASS_INIT = 0;
    }

    public TcpIpGpsDeviceDetailsFragment() {
        // Builds the factory for the settings view model from the shared device settings view model.
        final class DeviceViewModelFactoryProducer extends Lambda implements Function0 {
            public DeviceViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                KClass deviceSettingsClass = Reflection.getOrCreateKotlinClass(DeviceSettingsViewModel.class);
                TcpIpGpsDeviceDetailsFragment fragment = TcpIpGpsDeviceDetailsFragment.this;
                ViewModelLazy deviceSettingsViewModel = app.featureutils.ResultKt.createViewModelLazy(fragment, deviceSettingsClass,
                        new TcpIpDetailsViewModelStoreLambda(fragment), new TcpIpDetailsViewModelOwnerLambda(fragment),
                        new TcpIpDetailsViewModelFactoryLambda(fragment));
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                // Forcing the lazy here creates or fetches the device settings view model before
                // the factory is built.
                DeviceSettingsViewModel value = (DeviceSettingsViewModel) deviceSettingsViewModel.getValue();
                return new SegueViewModelFactory(application, value, 1);
            }
        }
        DeviceViewModelFactoryProducer factoryProducer = new DeviceViewModelFactoryProducer();
        // This chain makes the fragment itself the store owner. NONE means the Lazy is not
        // synchronized, which is enough for main-thread use.
        OwnerProvider ownerProvider = new OwnerProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));
        // The store and the extras come from the fragment, and the factory comes from the producer
        // above.
        this.viewModel$delegate = app.featureutils.ResultKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TcpIpSettingsViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new ViewModelExtrasProvider(ownerLazy), factoryProducer);
    }

    public final TcpIpSettingsViewModel getViewModel() {
        // The first call creates the view model and later calls return the same instance. It needs
        // the fragment attached, because the factory calls requireActivity.
        return (TcpIpSettingsViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The style must be set before the dialog is created in onCreateDialog, which is why it
        // comes first here.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AccountEditBinding binding = (AccountEditBinding) DataBindingUtil.inflate(inflater, R.layout.tcpip_gps_device_details_fragment, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setViewModel(getViewModel());
        // Binding to the view lifecycle stops LiveData updates once the view is destroyed, even if
        // the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Toolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        // In edit mode the toolbar shows a close icon; otherwise it shows a back arrow.
        toolbar.setNavigationIcon(ResourcesCompat.getDrawable(getResources(), getViewModel().isEdit() ? R.drawable.ic_close : R.drawable.ic_arrow_back, null));
        toolbar.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            // Items other than save and remove are passed on to the activity.
            if (itemId != R.id.save_location_provider) {
                if (itemId != R.id.remove) {
                    requireActivity().onOptionsItemSelected(item);
                } else {
                    // Remove deletes the device only if one exists, but it navigates up either
                    // way.
                    TcpIpGpsDevice device = getViewModel().getExistingDevice();
                    if (device != null) {
                        getViewModel().getUserService().removeGpsDevice(device);
                    }
                    NavHostFragment.findNavController(this).navigateUp();
                }
            } else if (getViewModel().save()) {
                NavHostFragment.findNavController(this).popBackStack(R.id.location_provider_fragment, false);
            }
            // Always reports the item as handled.
            return true;
        });
        View editText = binding.phoneInput;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.nameTextInputEditText");
        // Each of the four inputs gets its own focus listener, built with this fragment.
        editText.setOnFocusChangeListener(new FocusChangeListener(2, this));
        View editText2 = binding.emailInput;
        Intrinsics.checkNotNullExpressionValue(editText2, "binding.hostTextInputEditText");
        editText2.setOnFocusChangeListener(new FocusChangeHandler(0, this));
        View editText3 = binding.notesInput;
        Intrinsics.checkNotNullExpressionValue(editText3, "binding.portTextInputEditText");
        editText3.setOnFocusChangeListener(new TcpIpFocusListener(this));
        View editText4 = binding.nameInput;
        Intrinsics.checkNotNullExpressionValue(editText4, "binding.antennaHeightInputEditText");
        editText4.setOnFocusChangeListener(new DelayedFocusListener(0, this));
        // A new device gets the new-device menu. An existing inactive device gets its name as the
        // title and the detail menu. An active device, or a missing one, gets no menu, so save and
        // remove are not offered.
        if (getViewModel().isNewDevice()) {
            toolbar.inflateMenu(R.menu.new_location_provider_detail_fragment);
        } else {
            TcpIpGpsDevice it = getViewModel().getExistingDevice();
            if (it != null ? !it.isActive : false) {
                TcpIpGpsDevice it2 = getViewModel().getExistingDevice();
                if (it2 != null) {
                    toolbar.setTitle(it2.name);
                }
                toolbar.inflateMenu(R.menu.location_provider_detail_fragment);
            }
        }
        toolbar.setNavigationOnClickListener(it -> {
            // Back navigation saves unless a save already succeeded, then leaves whatever save
            // returns.
            if (!getViewModel().saved) {
                getViewModel().save();
            }
            NavHostFragment.findNavController(this).navigateUp();
        });
        final class AlertObserver extends Lambda implements Function1 {
            public AlertObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                AlertInfo it3 = (AlertInfo) value;
                Intrinsics.checkNotNullParameter(it3, "it");
                CoroutineLauncher.showAlert(TcpIpGpsDeviceDetailsFragment.this, it3);
                return Unit.INSTANCE;
            }
        }
        // Each save result event is shown as an alert, observed only while the view exists.
        CoroutineLauncher.observeEvent(getViewModel().getLastSaveResult(), getViewLifecycleOwner(), new AlertObserver());
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // A new device is not saved on cancel, so dismissing a half-filled new device discards it.
        if (!getViewModel().isNewDevice()) {
            getViewModel().save();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // The window can be null, so the animation is applied only when attributes are present.
        WindowManager.LayoutParams attr = window != null ? window.getAttributes() : null;
        if (attr != null) {
            attr.windowAnimations = R.style.DialogAnimationUpDown;
        }
        return dialog;
    }
}
