/*
 * One-shot state listener for showing. The first time the sheet rests expanded, collapsed or
 * half-expanded, it unregisters and tells every shown listener. Dragging, settling and hidden
 * leave it waiting.
 */
package bottomsheet;

import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class SheetHideListener implements BottomSheetFragment.StateChangedListener {
   public final BottomSheetFragment fragment;

   public SheetHideListener(BottomSheetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onStateChanged(int newState) {
      if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
         BottomSheetFragment fragment = this.fragment;
         fragment.stateListeners.remove(this);
         // The loop runs over a copy, so shown listeners can add or remove listeners during the
         // callback.
         Iterator iterator = ((Iterable) CollectionsKt.toList(fragment.shownListeners)).iterator();

         while (iterator.hasNext()) {
            ((BottomSheetFragment.ShownListener) iterator.next()).onShown();
         }
      }

   }
}
