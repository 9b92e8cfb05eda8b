/*
 * Observer that reruns one TextBoxListItem update on its target whenever a source emits, ignoring
 * the emitted value. The mode picks hint (0), placeholder (1), action type (2) or contingent error
 * (3).
 */
package app.velmeza;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class PopupRequiredObserver implements Observer<Object> {
    public final int mode;
    public final MediatorLiveData target;
    public final TextBoxListItem helper;
    public final AttributePopupField fieldContext;

    /**
     * Only constructor that takes the mode directly; any value other than 0, 1 or 2 reaches the
     * contingent-error branch.
     */
    public PopupRequiredObserver(MediatorLiveData target,
                                 TextBoxListItem helper,
                                 AttributePopupField fieldContext, int mode) {
        this.mode = mode;
        this.target = target;
        this.helper = helper;
        this.fieldContext = fieldContext;
    }

    public PopupRequiredObserver(AttributePopupField fieldContext,
                                 MediatorLiveData target,
                                 TextBoxListItem helper) {
        // (field, target, helper) fixes mode 3, and (helper, target, field) fixes mode 0.
        this.mode = 3;
        this.fieldContext = fieldContext;
        this.target = target;
        this.helper = helper;
    }

    public PopupRequiredObserver(TextBoxListItem helper,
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
            case 2:
                TextBoxListItem.updateActionType(target, fieldContext, helper);
                break;
            // Covers mode 3 and any other mode passed to the first constructor.
            default:
                TextBoxListItem.updateContingentError(target, fieldContext, helper);
        }
    }
}
