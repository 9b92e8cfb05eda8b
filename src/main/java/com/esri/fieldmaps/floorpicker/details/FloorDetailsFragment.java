package com.esri.fieldmaps.floorpicker.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.esri.fieldmaps.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import veltevio.VelteVioActivityStore;
import veltevio.VelteVioDefaultFactory;
import veltevio.VelteVioPendingHolder;
import veltevio.VelteVioStoreOwner;
import veltevio.VelteVioViewModel;
import veltevio.VelteVioViewModelFactory;

/**
 * The floor details sheet: the selected facility's name and the selected level's name, with a close
 * button that collapses the floor picker (the map screen then closes the sheet).
 */
public final class FloorDetailsFragment extends Fragment {
    /** The activity's hand-over holder, where the map screen leaves the floor picker before it opens this sheet. */
    public final Lazy pendingFloorHolder;

    /** The sheet's view model, built from the floor picker the holder hands over. */
    public final Lazy viewModel;

    public FloorDetailsFragment() {
        this.pendingFloorHolder = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VelteVioPendingHolder.class),
                new VelteVioStoreOwner(this), new VelteVioActivityStore(this), new VelteVioDefaultFactory(this));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VelteVioViewModel.class),
                () -> getViewModelStore(), () -> getDefaultViewModelCreationExtras(),
                () -> new VelteVioViewModelFactory((VelteVioPendingHolder) this.pendingFloorHolder.getValue()));
    }

    public final VelteVioViewModel getViewModel() {
        return (VelteVioViewModel) this.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.floor_details_fragment, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(4, getViewModel());
        return binding.getRoot();
    }
}
