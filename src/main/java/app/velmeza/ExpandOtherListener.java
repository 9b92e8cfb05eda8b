/*
 * Handles the switch above the other values. Checked publishes the expanded card list cached on
 * the view model, posts the switch item through getItemsErrorResult and records an ExpandOther
 * action. Unchecked publishes the collapsed list. Both caches must be filled before the switch
 * toggles.
 */
package app.velmeza;

import analytics.ContingentValueAction;

import app.editing.CoroutineLauncher;
import java.util.List;
import app.ui.SwitchItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExpandOtherListener extends Lambda implements Function1 {

   public final PopupValuePickerViewModel viewModel;

   public final SwitchItem switchItem;

   public ExpandOtherListener(PopupValuePickerViewModel viewModel, SwitchItem switchItem) {
      super(1);
      this.viewModel = viewModel;
      this.switchItem = switchItem;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a non-null Boolean; anything else fails the cast or unboxing.
      boolean showExpanded = (Boolean) value;
      PopupValuePickerViewModel viewModel = this.viewModel;

      if (showExpanded) {
         viewModel.allItems.setValue((List) viewModel.allItemsCache);
         CoroutineLauncher.postEvent(viewModel.getItemsErrorResult(), this.switchItem);
         ContingentValueAction.ExpandOther.track();
      } else {
         viewModel.allItems.setValue((List) viewModel.collapsedItemsCache);
      }

      return Unit.INSTANCE;
   }
}
