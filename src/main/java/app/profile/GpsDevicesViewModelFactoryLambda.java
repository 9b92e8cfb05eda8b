/*
 * Supplies GpsDevicesFragment's view model factory from its host activity, so view models created
 * with it use the activity's default factory.
 */
package app.profile;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.profile.GpsDevicesFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GpsDevicesViewModelFactoryLambda extends Lambda implements Function0 {
   public final Fragment $this_viewModels;

   public GpsDevicesViewModelFactoryLambda(GpsDevicesFragment gpsDevicesFragment) {
      super(0);
      this.$this_viewModels = gpsDevicesFragment;
   }

   @Override // Function0
   public final Object invoke() {
      // requireActivity throws IllegalStateException when the fragment is not attached to an
      // activity at call time.
      Object factory = ((Fragment) this.$this_viewModels).requireActivity().getDefaultViewModelProviderFactory();
      return factory;
   }
}
