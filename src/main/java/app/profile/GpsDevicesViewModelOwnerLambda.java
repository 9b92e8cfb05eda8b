/*
 * Supplies the default creation extras of GpsDevicesFragment's host activity, for use when its
 * view models are created.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.GpsDevicesFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GpsDevicesViewModelOwnerLambda extends Lambda implements Function0 {
   public final Fragment $this_navGraphViewModels;

   public GpsDevicesViewModelOwnerLambda(GpsDevicesFragment gpsDevicesFragment) {
      super(0);
      this.$this_navGraphViewModels = gpsDevicesFragment;
   }

   @Override // Function0
   public final Object invoke() {
      // The fragment must be attached when this runs, or requireActivity throws
      // IllegalStateException; the extras come from the activity, not the fragment.
      Object value = this.$this_navGraphViewModels.requireActivity().getDefaultViewModelCreationExtras();
      return value;
   }
}
