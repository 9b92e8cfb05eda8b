package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.esri.fieldmaps.R;

import app.databinding2.DialogButtonsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.profile.UserIdViewModel;
import app.account.UserService;
import app.settings3.SettingsRepository;
import com.esri.account.User;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Dialog that binds the averaging settings layout to a fragment-scoped UserIdViewModel, with
 * cancel and confirm buttons.
 */
public final class AveragingSettingsFragment extends DialogFragment {

    public static final int DEFAULT_FLAGS;
    public final ViewModelLazy viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public AveragingSettingsFragment() {
        AveragingSettingsFragment$FragmentProvider fragmentProvider = new AveragingSettingsFragment$FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AveragingSettingsFragment$OwnerProvider(fragmentProvider));
        this.viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserIdViewModel.class), new AveragingSettingsFragment$OwnerStoreProvider(ownerLazy), new AveragingSettingsFragment$OwnerExtrasProvider(ownerLazy), new AveragingSettingsFragment$OwnerFactoryProvider(this, ownerLazy));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The style must be set before super.H runs; a style applied after the dialog is created
        // is ignored.
        setStyle(1, R.style.MaterialAlertDialogStyle);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int classInit = DialogButtonsBinding.DEFAULT_VALUE;
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The layout is inflated with a null parent because a dialog has no container to attach
        // to; layout parameters from the root are therefore not applied by a parent.
        DialogButtonsBinding inflate = (DialogButtonsBinding) DataBindingUtil.inflate(inflater, R.layout.averaging_settings_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        // The lifecycle owner is set so bound LiveData values update while the view exists.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        inflate.setViewModel((UserIdViewModel) this.viewModel.getValue());
        inflate.cancelButton.setOnClickListener(it -> saveAndClose());
        inflate.confirmButton.setOnClickListener(it -> NavHostFragment.findNavController(this).navigateUp());
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * The OK button (the binding's cancelButton field holds the okButton view): stores an
     * averaging count of at least 2, then closes (ViewClickHandler case 9, the R8 lambda the first
     * commit passed here); text that is not a number stores nothing.
     */
    private void saveAndClose() {
        UserIdViewModel value = (UserIdViewModel) this.viewModel.getValue();
        try {
            String text = value.userId.getValue();
            int count = text != null ? Integer.parseInt(text) : 0;
            if (count >= 2) {
                User user = UserService.getCurrentUser();
                if (user == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                SettingsRepository userSettings = user.getUserSettings();
                ((MutableStateFlow) userSettings.averagingLocationCount.getValue(userSettings, SettingsRepository.PROPERTIES[23])).setValue(count);
            }
        } catch (Exception unused) {
        }
        NavHostFragment.findNavController(this).navigateUp();
    }
}
