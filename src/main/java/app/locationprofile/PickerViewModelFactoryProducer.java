/*
 * Supplies the hosting activity's default ViewModel factory. requireActivity throws
 * IllegalStateException if the fragment is detached when this runs.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

public final class PickerViewModelFactoryProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  public final Fragment fragment;

  public PickerViewModelFactoryProducer(SpatialReferencePicker picker) {
    super(0);
    fragment = picker;
  }

  @Override
  public final Object invoke() {
    return fragment.requireActivity().getDefaultViewModelProviderFactory();
  }

}
