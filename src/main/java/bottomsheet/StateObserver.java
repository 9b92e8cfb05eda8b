/*
 * Observer shared by two kinds of LiveData. Type 0 applies a Boolean to the behavior's draggable
 * flag; any other type applies an Integer sheet state. For a state, it first sets the phone
 * elevation, then adjusts draggable and hideable in the view model, and finally passes the state
 * to the BottomSheetBehavior. Both paths need the lateinit bottomSheetBehavior to be set, and
 * throw an uninitialized-property exception if it is not.
 */
package bottomsheet;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class StateObserver implements Observer {
   public final BottomSheetFragment fragment;
   public final int type;

   public StateObserver(BottomSheetFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      int type = this.type;
      BottomSheetFragment fragment = this.fragment;
      if (type != 0) {
         Integer state = (Integer) value;
         int initFlag = BottomSheetFragment.INIT_FLAG;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // On phones, an expanded sheet loses its elevation and any other state gets the default
         // phone elevation. Tablet layouts keep whatever elevation they already have.
         if (!fragment.isTabletLayout()) {
            Intrinsics.checkNotNullExpressionValue(state, "state");
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
               View layout = fragment.bottomSheetBehaviorLayout;
               if (layout != null) {
                  layout.setElevation(0.0F);
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviorLayout");
                  throw null;
               }
            } else {
               View layout = fragment.bottomSheetBehaviorLayout;
               if (layout != null) {
                  layout.setElevation(fragment.getResources().getDimension(R.dimen.bottom_sheet_default_phone_elevation));
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehaviorLayout");
                  throw null;
               }
            }
         }

         Intrinsics.checkNotNullExpressionValue(state, "state");
         int stateValue = state;
         // 3 and 4 are BottomSheetBehavior's expanded and collapsed states, and they lock
         // dragging. 5 (hidden) unlocks dragging, and 6 (half-expanded) locks it. Any other value
         // leaves draggable unchanged.
         if (stateValue != 3 && stateValue != 4) {
            if (stateValue == 5) {
               fragment.getViewModel().draggableLive.setValue(true);
               // only a hideable sheet takes the hidden state (the behavior throws otherwise)
               fragment.getViewModel().hideableLive.setValue(true);
            } else if (stateValue == 6) {
               fragment.getViewModel().draggableLive.setValue(false);
            }
         } else {
            fragment.getViewModel().draggableLive.setValue(false);
         }

         // The state is passed to setState as it arrived; for example, 6 asks the behavior to
         // half-expand.
         BottomSheetBehavior<ConstraintLayout> behavior = fragment.bottomSheetBehavior;
         if (behavior != null) {
            behavior.setState(state);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
            throw null;
         }
      } else {
         // A null value fails the non-null check below with an exception before it is unboxed for
         // setDraggable.
         Boolean isDraggable = (Boolean) value;
         int initFlag = BottomSheetFragment.INIT_FLAG;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         BottomSheetBehavior behavior = fragment.bottomSheetBehavior;
         if (behavior != null) {
            Intrinsics.checkNotNullExpressionValue(isDraggable, "isDraggable");
            behavior.setDraggable(isDraggable);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
            throw null;
         }
      }
   }
}
