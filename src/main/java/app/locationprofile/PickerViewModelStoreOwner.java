/*
 * Returns the hosting activity's ViewModelStore, so view models created with it are shared across
 * the activity rather than scoped to the picker.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

public final class PickerViewModelStoreOwner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  public final Fragment fragment;

  public PickerViewModelStoreOwner(SpatialReferencePicker picker) {
    super(0);
    fragment = picker;
  }

  @Override
  public final Object invoke() {
    return fragment.requireActivity().getViewModelStore();
  }

}
