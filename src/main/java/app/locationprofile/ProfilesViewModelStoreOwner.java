package app.locationprofile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;

/**
 * Gives the profiles fragment the activity's ViewModelStore, so its view model outlives the
 * fragment and is shared with others in that activity.
 */
public final class ProfilesViewModelStoreOwner extends ce.k_2 implements be.a_2 {

  public ProfilesViewModelStoreOwner(LocationProfilesFragment fragment) {
    super(0);

    this.fragment = fragment;
  }

  public final Fragment fragment;

  @Override
  public final Object r() {
    return c0.c_2.a(fragment, "requireActivity().viewModelStore");
  }

}
