package bottomsheet;

import com.esri.utilities.bottomsheet.BottomSheetHelper;

import functions.Function0;

import runtime.Lambda;

/**
 * Creates a fresh state listener bound to the helper whenever it is invoked.
 */
public final class StateListenerFactory extends Lambda implements Function0<StateListener> {
   public final BottomSheetHelper helper;

   public StateListenerFactory(BottomSheetHelper helper) {
      super(0);
      this.helper = helper;
   }

   @Override
   public final StateListener invoke() {
      return new StateListener(this.helper);
   }
}
