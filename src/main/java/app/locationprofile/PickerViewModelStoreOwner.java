package app.locationprofile;

import androidx.fragment.app.Fragment;

/**
 * Supplies the activity's ViewModelStore so view models are shared across fragments of that
 * activity.
 */
public final class PickerViewModelStoreOwner extends ce.k_2 implements be.a_2 {

  public final Fragment fragment;

  public PickerViewModelStoreOwner(SpatialReferencePicker picker) {
    super(0);
    fragment = picker;
  }

  @Override
  public final Object r() {
    return c0.c_2.a(fragment, "requireActivity().viewModelStore");
  }

}
