/*
 * Relays sheet state changes to the helper. When the sheet comes to rest collapsed or
 * half-expanded while the helper's lifecycle is at least STARTED, the helper's list returns to its
 * first row. Every state is then passed to the optional state callback.
 */
package bottomsheet;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;

public final class StateListener implements BottomSheetFragment.StateChangedListener {
   public final BottomSheetHelper helper;

   public StateListener(BottomSheetHelper helper) {
      this.helper = helper;
   }

   @Override
   public final void onStateChanged(int newState) {
      BottomSheetHelper helper = this.helper;
      // Below STARTED no scroll happens, but the callback below still runs.
      if (helper.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED) && (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED)) {
         RecyclerView recyclerView = helper.recyclerView;
         if (recyclerView != null) {
            // A null recyclerView skips the scroll; scrollToPosition jumps to the row without
            // animating.
            recyclerView.scrollToPosition(0);
         }
      }

      Function1<Integer, Unit> callback = helper.stateCallback;
      if (callback != null) {
         callback.invoke(newState);
      }

   }
}
