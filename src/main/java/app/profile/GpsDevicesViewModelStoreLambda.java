/*
 * Supplies the host activity's ViewModelStore for GpsDevicesFragment, so view models kept there
 * outlive the fragment and are shared with anything else using that store.
 */
package app.profile;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.profile.GpsDevicesFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GpsDevicesViewModelStoreLambda extends Lambda implements Function0 {
   public final Fragment $this_viewModels;

   public GpsDevicesViewModelStoreLambda(GpsDevicesFragment gpsDevicesFragment) {
      super(0);
      this.$this_viewModels = gpsDevicesFragment;
   }

   @Override // Function0
   public final Object invoke() {
      // Requires an attached fragment; otherwise requireActivity throws IllegalStateException.
      Object viewModelStore = ((Fragment) this.$this_viewModels).requireActivity().getViewModelStore();
      return viewModelStore;
   }
}
