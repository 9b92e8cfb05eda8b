/*
 * One-shot destination listener. On the first navigation change it unregisters from slideListeners
 * and opens the sheet. On tablet layouts it expands the sheet fully; on phones it sets the view
 * model's peek state to half-expanded.
 */
package bottomsheet;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

public final class NavDestinationRemover implements NavController.OnDestinationChangedListener {
   public final BottomSheetFragment fragment;

   public NavDestinationRemover(BottomSheetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
      Intrinsics.checkNotNullParameter(controller, "controller");
      Intrinsics.checkNotNullParameter(destination, "destination");
      BottomSheetFragment fragment = this.fragment;
      // Removing itself first means later destination changes do not reopen the sheet.
      // DestinationChangedForwarder iterates over a copy, so this removal is allowed in the middle
      // of its dispatch.
      fragment.slideListeners.remove(this);
      boolean isTablet = fragment.isTabletLayout();
      int targetState;
      if (isTablet) {
         targetState = BottomSheetBehavior.STATE_EXPANDED;
      } else {
         targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
      }

      if (targetState != BottomSheetBehavior.STATE_EXPANDED) {
         if (targetState != BottomSheetBehavior.STATE_COLLAPSED) {
            if (targetState != BottomSheetBehavior.STATE_HALF_EXPANDED) {
               fragment.halfExpandIfAllowed(true);
            } else {
               fragment.getViewModel().peekStateLive.setValue(BottomSheetBehavior.STATE_HALF_EXPANDED);
            }
         } else {
            fragment.collapseIfAllowed(true);
         }
      } else {
         fragment.expandIfAllowed(true);
      }

   }
}
