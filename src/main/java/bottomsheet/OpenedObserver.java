package bottomsheet;

import androidx.lifecycle.Observer;

import com.esri.utilities.bottomsheet.BottomSheetFragment;

import kotlin.collections.CollectionsKt;

/**
 * Tells the opened callbacks that the sheet was opened with new content. The callbacks are copied
 * first, so one that unregisters itself does not disturb the loop.
 */
public final class OpenedObserver implements Observer<Boolean> {
   public final BottomSheetFragment fragment;

   public OpenedObserver(BottomSheetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean expanded) {
      for (BottomSheetFragment.ExpandedListener listener : CollectionsKt.toList(fragment.expandedListeners)) {
         listener.onExpanded();
      }
   }
}
