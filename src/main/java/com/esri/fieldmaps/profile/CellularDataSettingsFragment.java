/*
 * Settings screen that binds a fragment-scoped UserSettingsViewModel to the cellular data layout
 * and wires up the toolbar's navigation button. The model is created on first access in
 * onCreateView. It comes from this fragment's own store, extras and factory, all resolved through
 * the same lazily obtained owner.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.esri.fieldmaps.ClickHandler;
import com.esri.fieldmaps.R;

import app.databinding2.AbstractSettingsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.profile.UserSettingsViewModel;

public final class CellularDataSettingsFragment extends Fragment {

    public static final int DEFAULT_FLAGS;
    public final ViewModelLazy viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CellularDataSettingsFragment() {
        CellularDataSettingsFragment$FragmentProvider fragmentProvider = new CellularDataSettingsFragment$FragmentProvider(this);
        // The owner is resolved once and shared by the store, extras and factory providers. The
        // Lazy takes no lock, and the shown code reads the model only in onCreateView.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CellularDataSettingsFragment$OwnerProvider(fragmentProvider));
        this.viewModel = (ViewModelLazy) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserSettingsViewModel.class), new CellularDataSettingsFragment$OwnerStoreProvider(ownerLazy), new CellularDataSettingsFragment$OwnerExtrasProvider(ownerLazy), new CellularDataSettingsFragment$OwnerFactoryProvider(this, ownerLazy));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int classInit = AbstractSettingsBinding.LAYOUT_ID;
        androidx.databinding.DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflated against container without attaching to it; the framework adds the returned
        // root.
        AbstractSettingsBinding inflate = (AbstractSettingsBinding) DataBindingUtil.inflate(inflater, R.layout.cellular_data_settings, container, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        AbstractSettingsBinding binding = inflate;
        binding.updateModel((UserSettingsViewModel) this.viewModel.getValue());
        // Without a lifecycle owner, LiveData expressions bound to the model in the layout would
        // not update the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The toolbar's navigation behaviour is delegated to ClickHandler, which receives this
        // fragment.
        binding.settingsToolbar.setNavigationOnClickListener(new ClickHandler(this, 7));
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
