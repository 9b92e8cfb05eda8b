/*
 * Relays each navigation destination change to every listener in the fragment's slideListeners,
 * passing the controller, destination and arguments through unchanged.
 */
package bottomsheet;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

import com.esri.utilities.bottomsheet.BottomSheetFragment;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class DestinationChangedForwarder implements NavController.OnDestinationChangedListener {
   public final BottomSheetFragment fragment;

   public DestinationChangedForwarder(BottomSheetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
      int initFlag = BottomSheetFragment.INIT_FLAG;
      BottomSheetFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(controller, "controller");
      Intrinsics.checkNotNullParameter(destination, "destination");
      // The loop runs over a copy, so a listener can remove itself during the call without a
      // ConcurrentModificationException, as NavDestinationRemover does. A listener added during
      // the loop is first called on the next change.
      Iterator iterator = ((Iterable) CollectionsKt.toList(fragment.slideListeners)).iterator();

      while (iterator.hasNext()) {
         ((NavController.OnDestinationChangedListener) iterator.next()).onDestinationChanged(controller, destination, arguments);
      }

   }
}
