/*
 * Supplies TcpIpGpsDeviceDetailsFragment's view model factory from its host activity, so view
 * models created with it use the activity's default factory.
 */
package app.profile;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TcpIpDetailsViewModelFactoryLambda extends Lambda implements Function0 {
   public final Fragment $this_viewModels;

   public TcpIpDetailsViewModelFactoryLambda(TcpIpGpsDeviceDetailsFragment TcpIpGpsDeviceDetailsFragment) {
      super(0);
      this.$this_viewModels = TcpIpGpsDeviceDetailsFragment;
   }

   @Override // Function0
   public final Object invoke() {
      // The fragment must be attached when this runs, or requireActivity throws
      // IllegalStateException.
      Object factory = ((Fragment) this.$this_viewModels).requireActivity().getDefaultViewModelProviderFactory();
      return factory;
   }
}
