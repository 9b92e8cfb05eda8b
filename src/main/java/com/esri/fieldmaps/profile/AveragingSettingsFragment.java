/*
 * Dialog that binds a fragment-scoped UserIdViewModel to the averaging settings layout and wires
 * up its cancel and confirm buttons. The view model is created lazily from this fragment's own
 * store, extras and factory, on first access during onCreateView. The layout observes the model
 * through the view lifecycle owner.
 */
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
import app.basemaps.FragmentActionClickListener;
import com.esri.arcgisruntime.internal.security.ViewClickHandler;

public final class AveragingSettingsFragment extends DialogFragment {

    public static final int DEFAULT_FLAGS;
    public final ViewModelLazy viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public AveragingSettingsFragment() {
        AveragingSettingsFragment$FragmentProvider fragmentProvider = new AveragingSettingsFragment$FragmentProvider(this);
        // The owner is the dialog fragment itself, so the model survives configuration changes and
        // is cleared only when this dialog is destroyed for good.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AveragingSettingsFragment$OwnerProvider(fragmentProvider));
        this.viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserIdViewModel.class), new AveragingSettingsFragment$OwnerStoreProvider(ownerLazy), new AveragingSettingsFragment$OwnerExtrasProvider(ownerLazy), new AveragingSettingsFragment$OwnerFactoryProvider(this, ownerLazy));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Style 1 is DialogFragment.STYLE_NO_TITLE. It is set in onCreate so that it is in place
        // before the dialog is built.
        setStyle(1, R.style.MaterialAlertDialogStyle);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int classInit = DialogButtonsBinding.DEFAULT_VALUE;
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container; the dialog hosts the returned view.
        DialogButtonsBinding inflate = (DialogButtonsBinding) DataBindingUtil.inflate(inflater, R.layout.averaging_settings_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        // The lifecycle owner is set before the model so that LiveData expressions in the layout
        // update the views while the view is active.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        inflate.setViewModel((UserIdViewModel) this.viewModel.getValue());
        // The cancel and confirm behaviours live in the handler classes; this fragment only passes
        // itself to them.
        inflate.cancelButton.setOnClickListener(new ViewClickHandler(this, 9));
        inflate.confirmButton.setOnClickListener(new FragmentActionClickListener(5, this));
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
