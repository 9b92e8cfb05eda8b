/*
 * Supplies the host activity's ViewModelStore for TcpIpGpsDeviceDetailsFragment, so view models
 * stored there live as long as the activity rather than the fragment.
 */
package app.profile;

import androidx.fragment.app.Fragment;



import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TcpIpDetailsViewModelStoreLambda extends Lambda implements Function0 {
   public final Fragment $this_viewModels;

   public TcpIpDetailsViewModelStoreLambda(TcpIpGpsDeviceDetailsFragment TcpIpGpsDeviceDetailsFragment) {
      super(0);
      this.$this_viewModels = TcpIpGpsDeviceDetailsFragment;
   }

   @Override // Function0
   public final Object invoke() {
      // requireActivity throws IllegalStateException if the fragment is detached when this runs.
      Object viewModelStore = ((Fragment) this.$this_viewModels).requireActivity().getViewModelStore();
      return viewModelStore;
   }
}
