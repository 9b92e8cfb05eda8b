/*
 * Observer that, on any emission from a source, reruns one TextBoxListItem update on its target
 * and ignores the emitted value. The constructor's parameter order fixes which update: 0 hint, 1
 * placeholder, 2 contingent error.
 */
package app.velmeza;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class PopupFieldObserver implements Observer<Object> {
    public final int mode;
    public final MediatorLiveData target;
    public final TextBoxListItem helper;
    public final AttributePopupField fieldContext;

    /**
     * (target, helper, field) gives mode 1, (field, target, helper) mode 2, (helper, target,
     * field) mode 0.
     */
    public PopupFieldObserver(MediatorLiveData target,
                              TextBoxListItem helper,
                              AttributePopupField fieldContext) {
        this.mode = 1;
        this.target = target;
        this.helper = helper;
        this.fieldContext = fieldContext;
    }

    public PopupFieldObserver(AttributePopupField fieldContext,
                              MediatorLiveData target,
                              TextBoxListItem helper) {
        this.mode = 2;
        this.fieldContext = fieldContext;
        this.target = target;
        this.helper = helper;
    }

    public PopupFieldObserver(TextBoxListItem helper,
                              MediatorLiveData target,
                              AttributePopupField fieldContext) {
        this.mode = 0;
        this.helper = helper;
        this.target = target;
        this.fieldContext = fieldContext;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.mode) {
            case 0:
                TextBoxListItem.updateHint(target, fieldContext, helper);
                break;
            case 1:
                TextBoxListItem.updatePlaceholder(target, fieldContext, helper);
                break;
            // Mode 2 runs here; this observer has no counter-visibility case.
            default:
                TextBoxListItem.updateContingentError(target, fieldContext, helper);
        }
    }
}
