/*
 * Routes LiveData changes to either a radio-button item's or a read-only item's error
 * recomputation. The two constructors fix kind as 0 or 1, and onChanged uses kind to pick the cast
 * and the static update to call with the stored field, mediator and context. The emitted value is
 * cast only to check its type and is otherwise ignored.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

import app.ui.ConsumableEvent;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverDispatcherC implements Observer {
  public final AttributePopupField target;
  public final AttributeListItem host;
  public final MediatorLiveData lifecycleOwner;
  public final Context context;
  public final int kind;

  /**
   * Fixes kind 0, so emissions must be ConsumableEvent values.
   */
  public ObserverDispatcherC(AttributePopupField attributePopupField, RadioButtonsListItem radioButtonsListItem, Application application, MediatorLiveData liveData) {
    this.kind = 0;
    this.target = attributePopupField;
    this.host = radioButtonsListItem;
    this.context = application;
    this.lifecycleOwner = liveData;
  }

  /**
   * Fixes kind 1, so emissions must be Boolean values.
   */
  public ObserverDispatcherC(ReadOnlyListItem readOnlyListItem, AttributePopupField attributePopupField, MediatorLiveData liveData, Application application) {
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
    // There are only two branches. Kind 0 goes to the radio-button update, and every other kind
    // value is treated as read-only.
    switch (i) {
      case 0:
        RadioButtonsListItem radioButtonsListItem = (RadioButtonsListItem) obj2;
        ConsumableEvent consumableEvent = (ConsumableEvent) obj;
        Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
        Intrinsics.checkNotNullParameter(radioButtonsListItem, "this$0");
        Intrinsics.checkNotNullParameter(context2, "$context");
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        RadioButtonsListItem.updateErrorMessage(attributePopupField, radioButtonsListItem, context2, liveData);
        return;
      default:
        ReadOnlyListItem readOnlyListItem = (ReadOnlyListItem) obj2;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(readOnlyListItem, "this$0");
        Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
        Intrinsics.checkNotNullParameter(liveData, "$this_apply");
        Intrinsics.checkNotNullParameter(context2, "$context");
        ReadOnlyListItem.computeError(readOnlyListItem, attributePopupField, liveData, context2);
        return;
    }
  }
}
