/*
 * Returns the ViewModelStore of the activity hosting the profiles fragment, giving view models
 * activity-wide scope. requireActivity throws IllegalStateException if the fragment is detached.
 */
package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

public final class ProfilesViewModelStoreOwner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  public ProfilesViewModelStoreOwner(LocationProfilesFragment fragment) {
    super(0);

    this.fragment = fragment;
  }

  public final Fragment fragment;

  @Override
  public final Object invoke() {
    return fragment.requireActivity().getViewModelStore();
  }

}
