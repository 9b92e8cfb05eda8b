/*
 * Turns BottomSheetBehavior events into calls on the fragment's listener lists and view model.
 * Slides go to every sheetSlideListener. A state change updates skipCollapsedLive, peekStateLive
 * and hiddenLive, notifies the dismiss listeners, and then reaches the state listeners.
 */
package bottomsheet;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
   public final BottomSheetFragment fragment;

   public SheetCallback(BottomSheetFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSlide(View bottomSheet, float slideOffset) {
      BottomSheetFragment fragment = this.fragment;
      // The loop runs over a copy, so slide listeners can unregister during onSlide.
      Iterator iterator = ((Iterable) CollectionsKt.toList(fragment.sheetSlideListeners)).iterator();

      while (iterator.hasNext()) {
         ((BottomSheetFragment.SlideListener) iterator.next()).onSlide(bottomSheet, slideOffset);
      }

   }

   @Override
   public void onStateChanged(View bottomSheet, int newState) {
      int initFlag;
      BottomSheetFragment fragment = this.fragment;
      // Dragging and settling mark the sheet as moving: skip-collapsed is set to true and the
      // dismiss listeners are told true.
      if (newState != BottomSheetBehavior.STATE_DRAGGING && newState != BottomSheetBehavior.STATE_SETTLING) {
         // Only the three resting visible states clear skip-collapsed, store the state as the peek
         // state and tell the dismiss listeners false. Hidden and any other state change none of
         // these. For example, settling into collapsed (4) stores 4 in peekStateLive.
         if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            initFlag = BottomSheetFragment.INIT_FLAG;
            fragment.getViewModel().skipCollapsedLive.setValue(false);
            fragment.getViewModel().peekStateLive.setValue(newState);
            fragment.notifyDismissListeners(false);
         }
      } else {
         initFlag = BottomSheetFragment.INIT_FLAG;
         fragment.getViewModel().skipCollapsedLive.setValue(true);
         fragment.notifyDismissListeners(true);
      }

      initFlag = BottomSheetFragment.INIT_FLAG;
      MutableLiveData<Boolean> hiddenLive = fragment.getViewModel().hiddenLive;
      boolean isExpanded;
      if (newState == BottomSheetBehavior.STATE_EXPANDED) {
         isExpanded = true;
      } else {
         isExpanded = false;
      }

      hiddenLive.setValue(isExpanded);
      // State listeners are notified last, after the view model has been updated; one removed by
      // a listener before it (the nav host swapped on hiding stops the sheet's fragments) is not.
      Iterator iterator = ((Iterable) CollectionsKt.toList(fragment.stateListeners)).iterator();

      while (iterator.hasNext()) {
         BottomSheetFragment.StateChangedListener listener = (BottomSheetFragment.StateChangedListener) iterator.next();
         if (fragment.stateListeners.contains(listener)) listener.onStateChanged(newState);
      }

   }
}
