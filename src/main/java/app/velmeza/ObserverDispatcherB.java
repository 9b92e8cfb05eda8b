/*
 * Dispatches LiveData emissions to the error update of a radio-button, read-only or text-box list
 * item, chosen by the kind that each constructor fixes. onChanged casts the stored host and the
 * emitted value for that kind, null-checks the captured values, and calls the item's static update
 * with the shared field, mediator and context. The emitted value only triggers the recomputation;
 * its content is never read.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import app.ui.ConsumableEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverDispatcherB implements Observer {
  public final AttributePopupField target;
  public final AttributeListItem host;
  public final MediatorLiveData lifecycleOwner;
  public final Context context;
  public final int kind;

  /**
   * Sets kind 2, which is handled by the default branch as a text box.
   */
  public ObserverDispatcherB(AttributePopupField attributePopupField, MediatorLiveData liveData, TextBoxListItem textBoxListItem, Application application) {
    this.kind = 2;
    this.target = attributePopupField;
    this.lifecycleOwner = liveData;
    this.host = textBoxListItem;
    this.context = application;
  }

  public ObserverDispatcherB(AttributePopupField attributePopupField, RadioButtonsListItem radioButtonsListItem, Application application, MediatorLiveData liveData) {
    this.kind = 0;
    this.target = attributePopupField;
    this.host = radioButtonsListItem;
    this.context = application;
    this.lifecycleOwner = liveData;
  }

  public ObserverDispatcherB(ReadOnlyListItem readOnlyListItem, AttributePopupField attributePopupField, MediatorLiveData liveData, Application application) {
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
    // The casts differ from ObserverDispatcherA: here the read-only branch expects Boolean, and
    // the text-box branch expects ConsumableEvent.
    switch (i) {
      case 0:
        RadioButtonsListItem radioButtonsListItem = (RadioButtonsListItem) obj2;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
        Intrinsics.checkNotNullParameter(radioButtonsListItem, "this$0");
        Intrinsics.checkNotNullParameter(context2, "$context");
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        RadioButtonsListItem.updateErrorMessage(attributePopupField, radioButtonsListItem, context2, liveData);
        return;
      case 1:
        ReadOnlyListItem readOnlyListItem = (ReadOnlyListItem) obj2;
        // Any non-Boolean emission throws at this cast before the update runs.
        Boolean bool2 = (Boolean) obj;
        Intrinsics.checkNotNullParameter(readOnlyListItem, "this$0");
        Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        Intrinsics.checkNotNullParameter(context2, "$context");
        ReadOnlyListItem.computeError(readOnlyListItem, attributePopupField, liveData, context2);
        return;
      // Reached only by kind 2, because the other constructors set 0 or 1.
      default:
        TextBoxListItem textBoxListItem = (TextBoxListItem) obj2;
        ConsumableEvent consumableEvent = (ConsumableEvent) obj;
        Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        Intrinsics.checkNotNullParameter(textBoxListItem, "this$0");
        Intrinsics.checkNotNullParameter(context2, "$context");
        TextBoxListItem.updateError(attributePopupField, liveData, textBoxListItem, context2);
        return;
    }
  }
}
