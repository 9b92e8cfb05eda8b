package bottomsheet;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.esri.utilities.bottomsheet.BottomSheetFragment;

/**
 * Passes the peek height to the behavior. In full-screen mode it includes the container's top
 * margin, so that the visible part keeps its height; a peek of 200 with a margin of 48 gives 248.
 */
public final class PeekHeightObserver implements Observer<Integer> {
   public final BottomSheetFragment fragment;

   public PeekHeightObserver(BottomSheetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Integer peekHeight) {
      BottomSheetFragment fragment = this.fragment;
      int topMargin = 0;
      if (fragment.isFullScreen()) {
         ViewGroup.LayoutParams layoutParams = fragment.getBottomSheetContainerView().getLayoutParams();
         // Layout params without margins count as a margin of 0.
         if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            topMargin = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
         }
      }
      fragment.getBottomSheetBehavior().setPeekHeight(topMargin + peekHeight);
   }
}
