/*
 * Supplies the default ViewModel creation extras of the activity hosting the given picker, so a
 * lazily created view model uses activity-level extras.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

public final class PickerViewModelExtrasProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  public final Fragment fragment;

  public PickerViewModelExtrasProducer(SpatialReferencePicker picker) {
    super(0);
    fragment = picker;
  }

  @Override
  public final Object invoke() {
    return fragment.requireActivity().getDefaultViewModelCreationExtras();
  }

}
