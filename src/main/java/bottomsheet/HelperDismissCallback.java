/*
 * Expanded listener that runs the helper's openedCallback each time the sheet reports it has
 * expanded.
 */
package bottomsheet;

import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class HelperDismissCallback implements BottomSheetFragment.ExpandedListener {
   public final BottomSheetHelper helper;

   public HelperDismissCallback(BottomSheetHelper helper) {
      this.helper = helper;
   }

   @Override
   public final void onExpanded() {
      // The callback is read at each expansion, so one assigned or cleared after registration
      // still takes effect. A null callback means nothing runs.
      Function0<Unit> callback = this.helper.openedCallback;
      if (callback != null) {
         callback.invoke();
      }

   }
}
