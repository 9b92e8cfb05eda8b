/*
 * Observer that, whenever any source emits, recomputes one derived text-box value into a target
 * mediator and ignores the emitted value. Which computation runs is fixed by the constructor used;
 * the four constructors differ only in parameter order.
 */
package app.velmeza;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class PopupErrorObserver implements Observer<Object> {
    /**
     * 0 hint, 1 action type, 2 counter visibility, 3 contingent error.
     */
    public final int mode;
    public final MediatorLiveData target;
    public final AttributePopupField fieldContext;
    public final TextBoxListItem helper;

    public PopupErrorObserver(MediatorLiveData target,
                              AttributePopupField fieldContext,
                              TextBoxListItem helper) {
        // (target, field, helper) selects mode 2; the other constructors select 1, 3 and 0 by
        // their parameter order.
        this.mode = 2;
        this.target = target;
        this.fieldContext = fieldContext;
        this.helper = helper;
    }

    public PopupErrorObserver(MediatorLiveData target,
                              TextBoxListItem helper,
                              AttributePopupField fieldContext) {
        this.mode = 1;
        this.target = target;
        this.helper = helper;
        this.fieldContext = fieldContext;
    }

    public PopupErrorObserver(AttributePopupField fieldContext,
                              MediatorLiveData target,
                              TextBoxListItem helper) {
        this.mode = 3;
        this.fieldContext = fieldContext;
        this.target = target;
        this.helper = helper;
    }

    public PopupErrorObserver(TextBoxListItem helper,
                              MediatorLiveData target,
                              AttributePopupField fieldContext) {
        this.mode = 0;
        this.helper = helper;
        this.target = target;
        this.fieldContext = fieldContext;
    }

    @Override
    public final void onChanged(Object t) {
        switch (mode) {
            case 0:
                TextBoxListItem.updateHint(target, fieldContext, helper);
                break;
            case 1:
                TextBoxListItem.updateActionType(target, fieldContext, helper);
                break;
            case 2:
                // Only this mode writes to the target here, storing shouldShowCounter's result;
                // the others hand the target to TextBoxListItem.
                target.setValue(TextBoxListItem.shouldShowCounter(fieldContext, helper));
                break;
            // Mode 3 runs here.
            default:
                TextBoxListItem.updateContingentError(target, fieldContext, helper);
                break;
        }
    }
}
