/*
 * Shows the location sharing and alerts settings screen. The constructor sets up a lazily created
 * TrackingSettingsViewModel, and onCreateView inflates the data-bound layout, gives it that view
 * model and makes the toolbar's navigation button go up. A single lazy owner is passed to the
 * store, extras and factory suppliers, so all three work from this same fragment.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import androidx.databinding.DataBindingUtil;
import app.databinding2.BaseTrackingBinding;
import com.esri.fieldmaps.R;
import app.featureutils.ResultKt;
import app.profile.TrackingSettingsViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

/** Fragment to display Location sharing and alerts options. */
public final class LocationSharingAndAlertsFragment extends Fragment {
  public static final int INITIAL_VALUE = 0;

  public final kotlin.Lazy viewModel;

  public LocationSharingAndAlertsFragment() {
    super();
    // LazyThreadSafetyMode.NONE adds no locking around the first read of the owner, which resolves
    // to this fragment through the two suppliers.
    Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
        new ViewModelStoreOwnerSupplier(new OwnerFragmentSupplier(this)));
    this.viewModel = ResultKt.createViewModelLazy(
        this,
        Reflection.getOrCreateKotlinClass(TrackingSettingsViewModel.class),
        new ViewModelStoreSupplier(owner),
        new CreationExtrasSupplier(owner),
        new ViewModelFactorySupplier(this, owner)
    );
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    var binding = (BaseTrackingBinding) DataBindingUtil.inflate(inflater, R.layout.location_sharing_and_alerts_fragment, container, false);
    // Reading the lazy here creates the view model on first use, or returns the existing instance
    // when the view is recreated.
    binding.setViewModel((TrackingSettingsViewModel) viewModel.getValue());
    // The view lifecycle owner lets LiveData bindings stop once the view is destroyed, even while
    // the fragment itself remains on the back stack.
    binding.setLifecycleOwner(getViewLifecycleOwner());

    // Pressing the toolbar's navigation icon pops back to the previous destination.
    binding.profileToolbar.setNavigationOnClickListener(it -> {
      NavHostFragment.findNavController(this).navigateUp();
    });

    return binding.getRoot();
  }

}
