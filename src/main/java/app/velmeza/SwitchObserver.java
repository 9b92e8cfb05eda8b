/*
 * Routes a change from one of several LiveData sources into a TextBoxListItem update on a captured
 * MediatorLiveData, with the branch chosen by which constructor built the observer. The four
 * constructors take the same three references in different orders, and that order alone fixes
 * kind: 0 for a feature-type mode, 1 and 3 for Boolean flags, 2 for a String. onChanged casts the
 * emitted value to that type, checks each captured reference for null, and calls the matching
 * TextBoxListItem update.
 */
package app.velmeza;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

public final class SwitchObserver implements Observer {
    /** Selects which source change this observer reacts to. */
    public final int kind;
    public final MediatorLiveData liveData;
    public final AttributePopupField attributePopupField;
    public final TextBoxListItem owner;

    /**
     * Order (liveData, field, owner) gives 2, (liveData, owner, field) 1, (field, liveData, owner)
     * 3 and (owner, liveData, field) 0, so swapping arguments at a call site silently selects
     * another branch.
     */
    public SwitchObserver(MediatorLiveData liveData, AttributePopupField attributePopupField, TextBoxListItem owner) {
        this.kind = 2;
        this.liveData = liveData;
        this.attributePopupField = attributePopupField;
        this.owner = owner;
    }

    public SwitchObserver(MediatorLiveData liveData, TextBoxListItem owner, AttributePopupField attributePopupField) {
        this.kind = 1;
        this.liveData = liveData;
        this.owner = owner;
        this.attributePopupField = attributePopupField;
    }

    public SwitchObserver(AttributePopupField attributePopupField, MediatorLiveData liveData, TextBoxListItem owner) {
        this.kind = 3;
        this.attributePopupField = attributePopupField;
        this.liveData = liveData;
        this.owner = owner;
    }

    public SwitchObserver(TextBoxListItem owner, MediatorLiveData liveData, AttributePopupField attributePopupField) {
        this.kind = 0;
        this.owner = owner;
        this.liveData = liveData;
        this.attributePopupField = attributePopupField;
    }

    @Override
    public void onChanged(Object o) {
        switch (this.kind) {
            case 0 -> {
                FeatureTypeMode mode = (FeatureTypeMode) o;
                TextBoxListItem this$0 = this.owner;
                // Throws, naming the quoted label, if the captured reference is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                MediatorLiveData this_apply = this.liveData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                AttributePopupField attributePopupField = this.attributePopupField;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
                // updateForFeatureType receives the owner's currentValue as read at the time of
                // this change, which is null if it has never been set.
                TextBoxListItem.updateForFeatureType(this_apply, attributePopupField, this$0.currentValue.getValue());
            }
            case 1 -> {
                // A non-Boolean emission fails this cast with ClassCastException.
                Boolean booleanValue = (Boolean) o;
                MediatorLiveData this_apply = this.liveData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                TextBoxListItem this$0 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                AttributePopupField attributePopupField = this.attributePopupField;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
                TextBoxListItem.updateFromFlag(this_apply, attributePopupField, this$0);
            }
            case 2 -> {
                String it = (String) o;
                MediatorLiveData this_apply = this.liveData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                AttributePopupField attributePopupField = this.attributePopupField;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
                TextBoxListItem this$0 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The mediator's new value comes from computeValue on the field and owner;
                // setValue requires the main thread, which is where LiveData calls onChanged.
                this_apply.setValue(TextBoxListItem.computeValue(attributePopupField, this$0));
            }
            // Reached for kind 3, the only other value the constructors set.
            default -> {
                Boolean booleanValue = (Boolean) o;
                AttributePopupField attributePopupField = this.attributePopupField;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
                MediatorLiveData this_apply = this.liveData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                TextBoxListItem this$0 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                TextBoxListItem.updateFromState(this_apply, attributePopupField, this$0);
            }
        }
    }
}
