/*
 * Maps a Boolean to a form title for the given field. True puts the field's display label inside
 * the feature_form_title_contains_required_fields string, and false gives the plain label. It has
 * the androidx Function shape used for LiveData transformations.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;

import com.esri.fieldmaps.R;

public final class RequiredFieldsTitleMapper<I, O> implements androidx.arch.core.util.Function {
    public final AttributePopupField formViewModel;
    public final  Context context;

    public RequiredFieldsTitleMapper(Application application, AttributePopupField attributePopupField) {
        this.context = application;
        this.formViewModel = attributePopupField;
    }

    @Override
    public final Object apply(Object value) {
        String displayLabel;
        // The input must be a non-null Boolean: unboxing null throws NullPointerException, and any
        // other type throws ClassCastException.
        boolean booleanValue = ((Boolean) value).booleanValue();
        AttributePopupField attributePopupField = this.formViewModel;
        if (booleanValue) {
            Object label = attributePopupField.displayLabel();
            Context context = this.context;
            displayLabel = context.getString(R.string.feature_form_title_contains_required_fields, new Object[]{label});
        } else {
            displayLabel = attributePopupField.displayLabel();
        }
        return displayLabel;
    }
}
