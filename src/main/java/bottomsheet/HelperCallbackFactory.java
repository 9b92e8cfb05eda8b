/*
 * Zero-argument function that builds a new HelperDismissCallback for the helper on every invoke,
 * so callers can create the expanded listener when they need it.
 */
package bottomsheet;

import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class HelperCallbackFactory extends Lambda<HelperDismissCallback> implements Function0<HelperDismissCallback> {
   public final BottomSheetHelper helper;

   public HelperCallbackFactory(BottomSheetHelper helper) {
      super(0);
      this.helper = helper;
   }

   @Override
   public final HelperDismissCallback invoke() {
      return new HelperDismissCallback(this.helper);
   }
}
