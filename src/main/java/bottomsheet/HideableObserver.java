/*
 * Keeps the fragment's bottom sheet hideable or not, following each value the observed flag emits.
 */
package bottomsheet;

import androidx.lifecycle.Observer;

import com.esri.utilities.bottomsheet.BottomSheetFragment;

/**
 * Copies the observed hideable flag into the behavior.
 */
public final class HideableObserver implements Observer<Boolean> {
   public final BottomSheetFragment fragment;

   public HideableObserver(BottomSheetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Boolean isHideable) {
      // The emitted Boolean is unboxed here, so the observed value must never be null.
      fragment.getBottomSheetBehavior().setHideable(isHideable);
   }
}
