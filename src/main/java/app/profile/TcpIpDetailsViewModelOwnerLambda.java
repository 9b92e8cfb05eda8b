/*
 * Supplies the default creation extras of TcpIpGpsDeviceDetailsFragment's host activity, for use
 * when its view models are created.
 */
package app.profile;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.profile.TcpIpGpsDeviceDetailsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TcpIpDetailsViewModelOwnerLambda extends Lambda implements Function0 {
   public final Fragment $this_navGraphViewModels;

   public TcpIpDetailsViewModelOwnerLambda(TcpIpGpsDeviceDetailsFragment TcpIpGpsDeviceDetailsFragment) {
      super(0);
      this.$this_navGraphViewModels = TcpIpGpsDeviceDetailsFragment;
   }

   @Override // Function0
   public final Object invoke() {
      // Reads the activity at call time, so the fragment must be attached or requireActivity
      // throws IllegalStateException.
      Object value = this.$this_navGraphViewModels.requireActivity().getDefaultViewModelCreationExtras();
      return value;
   }
}
