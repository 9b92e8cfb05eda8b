/*
 * Adapts a MediatorLiveData source change into a call to TextBoxListItem.updateError, passing
 * along the field, mediator, list item and context captured at construction. The emitted value is
 * cast to Boolean, then each captured reference is checked for null before the update runs.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;

public final class ContextObserver implements Observer {
    /** Selects which source change this observer reacts to; both currently run the same update. */
    public final int kind;
    public final AttributePopupField attributePopupField;
    public final MediatorLiveData liveData;
    public final TextBoxListItem owner;
    public final Context context;

    /**
     * The Application is stored as a plain Context; kind is kept as given, and any value other
     * than 0 takes the default branch, which performs the same call.
     */
    public ContextObserver(AttributePopupField attributePopupField, MediatorLiveData liveData, TextBoxListItem owner, Application context, int kind) {
        this.kind = kind;
        this.attributePopupField = attributePopupField;
        this.liveData = liveData;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onChanged(Object o) {
        switch (this.kind) {
            case 0 -> {
                // The cast fails with ClassCastException if the source emits a non-Boolean; null
                // passes through.
                Boolean booleanValue = (Boolean) o;
                AttributePopupField attributePopupField = this.attributePopupField;
                // Each check throws, naming the quoted label, if the captured reference is null,
                // so a missing dependency fails here instead of inside updateError.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
                MediatorLiveData this_apply = this.liveData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                TextBoxListItem this$0 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                TextBoxListItem.updateError(attributePopupField, this_apply, this$0, context);
            }
            // Reached for every kind except 0.
            default -> {
                Boolean booleanValue = (Boolean) o;
                AttributePopupField attributePopupField = this.attributePopupField;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(attributePopupField, "$attributePopupField");
                MediatorLiveData this_apply = this.liveData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                TextBoxListItem this$0 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this.context;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                TextBoxListItem.updateError(attributePopupField, this_apply, this$0, context);
            }
        }
    }
}
