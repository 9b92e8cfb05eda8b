/*
 * Serves as one observer class for several form list items. The constructor that is used fixes
 * kind, and onChanged switches on kind to re-run the matching item's static error update with the
 * stored field, live data and context. The emitted value is cast but never read, so any emission
 * just triggers a recomputation. Kinds 0 and 2 come from the general constructor, 1 from the
 * read-only constructor, and 3 from the text-box constructor.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import app.ui.ConsumableEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverDispatcherA implements Observer {
  public final AttributePopupField target;
  public final AttributeListItem host;
  /**
   * The mediator live data that is passed to every error update call.
   */
  public final MediatorLiveData lifecycleOwner;
  public final Context context;
  /**
   * Selects the branch in onChanged, and it must agree with the runtime class of host, because
   * each branch casts host to one specific class.
   */
  public final int kind;

  /**
   * The caller supplies kind directly. Kind 0 needs a RadioButtonsListItem host and kind 2 an
   * AttributePopupViewModel host; any other value reaches the default branch, which casts host to
   * TextBoxListItem.
   */
  public ObserverDispatcherA(AttributePopupField attributePopupField, AttributeListItem attributeListItem, Application application, MediatorLiveData liveData, int i) {
    this.kind = i;
    this.target = attributePopupField;
    this.host = attributeListItem;
    this.context = application;
    this.lifecycleOwner = liveData;
  }

  public ObserverDispatcherA(AttributePopupField attributePopupField, MediatorLiveData liveData, TextBoxListItem textBoxListItem, Application application) {
    this.kind = 3;
    this.target = attributePopupField;
    this.lifecycleOwner = liveData;
    this.host = textBoxListItem;
    this.context = application;
  }

  public ObserverDispatcherA(ReadOnlyListItem readOnlyListItem, AttributePopupField attributePopupField, MediatorLiveData liveData, Application application) {
    this.kind = 1;
    this.host = readOnlyListItem;
    this.target = attributePopupField;
    this.lifecycleOwner = liveData;
    this.context = application;
  }

  @Override
  public final void onChanged(Object obj) {
    int i = this.kind;
    MediatorLiveData liveData = this.lifecycleOwner;
    Context context2 = this.context;
    AttributePopupField attributePopupField = this.target;
    AttributeListItem obj2 = this.host;
    // Each branch also casts the emitted value, to Boolean, String or ConsumableEvent, so an
    // emission of another type throws ClassCastException even though the value is unused.
    switch (i) {
      case 0:
        RadioButtonsListItem radioButtonsListItem = (RadioButtonsListItem) obj2;
        Boolean bool = (Boolean) obj;
        // These checks fail fast on null captured values before the static update runs.
        Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
        Intrinsics.checkNotNullParameter(radioButtonsListItem, "this$0");
        Intrinsics.checkNotNullParameter(context2, "$context");
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        RadioButtonsListItem.updateErrorMessage(attributePopupField, radioButtonsListItem, context2, liveData);
        return;
      case 1:
        ReadOnlyListItem readOnlyListItem = (ReadOnlyListItem) obj2;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(readOnlyListItem, "this$0");
        Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        Intrinsics.checkNotNullParameter(context2, "$context");
        ReadOnlyListItem.computeError(readOnlyListItem, attributePopupField, liveData, context2);
        return;
      case 2:
        // Kind 2 expects ConsumableEvent emissions and updates the view model's error text.
        AttributePopupViewModel attributePopupViewModel = (AttributePopupViewModel) obj2;
        ConsumableEvent consumableEvent = (ConsumableEvent) obj;
        Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
        Intrinsics.checkNotNullParameter(attributePopupViewModel, "this$0");
        Intrinsics.checkNotNullParameter(context2, "$context");
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        AttributePopupViewModel.updateErrorText(attributePopupField, attributePopupViewModel, context2, liveData);
        return;
      // Covers kind 3 from the text-box constructor and also any unexpected kind value.
      default:
        TextBoxListItem textBoxListItem = (TextBoxListItem) obj2;
        Boolean bool2 = (Boolean) obj;
        Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        Intrinsics.checkNotNullParameter(textBoxListItem, "this$0");
        Intrinsics.checkNotNullParameter(context2, "$context");
        TextBoxListItem.updateError(attributePopupField, liveData, textBoxListItem, context2);
        return;
    }
  }
}
