package app.locationprofile;

import androidx.fragment.app.Fragment;

/**
 * Supplies the activity's default factory, matching the activity-scoped store used alongside it.
 */
public final class PickerViewModelFactoryProducer extends ce.k_2 implements be.a_2 {

  public final Fragment fragment;

  public PickerViewModelFactoryProducer(SpatialReferencePicker picker) {
    super(0);
    fragment = picker;
  }

  @Override
  public final Object r() {
    return j2.h_2.b(fragment, "requireActivity().defaultViewModelProviderFactory");
  }

}
