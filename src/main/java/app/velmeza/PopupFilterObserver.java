/*
 * Observer that, on any emission from a source, reruns one derived text-box value into a target
 * and ignores the emitted value: 0 hint, 1 placeholder, 2 counter visibility, 3 contingent error.
 * Its constructor orders match PopupErrorObserver's, but mode 1 updates the placeholder rather
 * than the action type.
 */
package app.velmeza;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class PopupFilterObserver implements Observer<Object> {
    public final int mode;
    public final MediatorLiveData target;
    public final AttributePopupField fieldContext;
    public final TextBoxListItem helper;

    public PopupFilterObserver(MediatorLiveData target,
                               AttributePopupField fieldContext,
                               TextBoxListItem helper) {
        // (target, field, helper) gives mode 2, (target, helper, field) 1, (field, target, helper)
        // 3 and (helper, target, field) 0.
        this.mode = 2;
        this.target = target;
        this.fieldContext = fieldContext;
        this.helper = helper;
    }

    public PopupFilterObserver(MediatorLiveData target,
                               TextBoxListItem helper,
                               AttributePopupField fieldContext) {
        this.mode = 1;
        this.target = target;
        this.helper = helper;
        this.fieldContext = fieldContext;
    }

    public PopupFilterObserver(AttributePopupField fieldContext,
                               MediatorLiveData target,
                               TextBoxListItem helper) {
        this.mode = 3;
        this.fieldContext = fieldContext;
        this.target = target;
        this.helper = helper;
    }

    public PopupFilterObserver(TextBoxListItem helper,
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
                TextBoxListItem.updatePlaceholder(target, fieldContext, helper);
                break;

            case 2:
                // Stores shouldShowCounter's result directly instead of passing the target along.
                target.setValue(TextBoxListItem.shouldShowCounter(fieldContext, helper));
                break;

            // Mode 3 runs here.
            default:
                TextBoxListItem.updateContingentError(target, fieldContext, helper);

        }
    }
}
