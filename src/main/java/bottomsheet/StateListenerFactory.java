/*
 * Zero-argument function that makes a new StateListener bound to the helper each time it is
 * invoked.
 */
package bottomsheet;

import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StateListenerFactory extends Lambda<StateListener> implements Function0<StateListener> {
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
