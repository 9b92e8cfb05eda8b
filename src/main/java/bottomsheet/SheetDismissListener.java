/*
 * One-shot state listener for hiding. When the sheet reaches the hidden state, it unregisters,
 * swaps the nav host fragment, reapplies the peek height and then tells every hidden listener. Any
 * other state is ignored, and the listener stays registered.
 */
package bottomsheet;

import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class SheetDismissListener implements BottomSheetFragment.StateChangedListener {
   public final BottomSheetFragment fragment;

   public SheetDismissListener(BottomSheetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onStateChanged(int newState) {
      if (newState == BottomSheetBehavior.STATE_HIDDEN) {
         BottomSheetFragment fragment = this.fragment;
         // Unregistering before the swap means a second hidden state does not swap the nav host
         // again.
         fragment.stateListeners.remove(this);
         fragment.swapNavHostFragment();
         fragment.applyPeekHeight();
         Iterator iterator = ((Iterable) CollectionsKt.toList(fragment.hiddenListeners)).iterator();

         while (iterator.hasNext()) {
            ((BottomSheetFragment.HiddenListener) iterator.next()).onHidden();
         }
      }

   }
}
