/*
 * Shows the location sharing developer settings, a toolbar with a switch bound to a
 * TwoMinuteDurationViewModel. The constructor builds a lazy view model from the store, extras and
 * factory suppliers, which all share one lazy owner that resolves to this fragment. onCreateView
 * inflates the data-bound layout, binds the view model and the view lifecycle owner, and makes the
 * toolbar's navigation button go up.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ToolbarSwitchBinding;
import com.esri.fieldmaps.R;
import app.featureutils.ResultKt;
import app.profile.TwoMinuteDurationViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

/**
 * Fragment to display the location sharing developer settings.
 */
public final class LocationSharingDeveloperSettingFragment extends Fragment {

  public final kotlin.Lazy viewModel;

  public LocationSharingDeveloperSettingFragment() {
    // NONE skips synchronization on the owner lazy; it only ever yields this fragment.
    Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new ViewModelStoreOwnerSupplier(new OwnerFragmentSupplier(this)));
    this.viewModel = ResultKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(TwoMinuteDurationViewModel.class),
        new ViewModelStoreSupplier(owner),
        new CreationExtrasSupplier(owner),
        new ViewModelFactorySupplier(this, owner)
    );
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ToolbarSwitchBinding toolbarSwitchBinding = DataBindingUtil.inflate(inflater, R.layout.location_sharing_developer_settings_fragment, container, false);
    // The first getValue call creates the view model in this fragment's store; later calls reuse
    // it.
    toolbarSwitchBinding.setViewModel((TwoMinuteDurationViewModel) viewModel.getValue());
    // Bindings follow the view lifecycle, so updates stop when the view is destroyed while the
    // fragment lives on.
    toolbarSwitchBinding.setLifecycleOwner(getViewLifecycleOwner());
    toolbarSwitchBinding.toolbar.setNavigationOnClickListener(it -> {
      // navigateUp returns to the screen that opened these developer settings.
      NavHostFragment.findNavController(this).navigateUp();
    });

    return toolbarSwitchBinding.getRoot();
  }
}
