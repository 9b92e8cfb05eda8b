package app.locationprofile;

import androidx.fragment.app.Fragment;

/**
 * Supplies creation extras from the fragment for the shared view model.
 */
public final class PickerViewModelExtrasProducer extends ce.k_2 implements be.a_2 {

  public final Fragment fragment;

  public PickerViewModelExtrasProducer(SpatialReferencePicker picker) {
    super(0);
    fragment = picker;
  }

  @Override
  public final Object r() {
    return fragment.a0().g();
  }

}
