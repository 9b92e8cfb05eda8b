/*
 * Maps a Boolean to a field title, as AttributePopupViewModel uses it with the editable flag: the
 * field's display label, or that label inside the required-fields format string when true.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;

import com.esri.fieldmaps.R;

import androidx.arch.core.util.Function;

public final class RequiredTitleMapper<I, O> implements Function {

    public final Context context;
    public final AttributePopupField fieldContext;

    public RequiredTitleMapper(Application application, AttributePopupField fieldContext) {
        this.context = application;
        this.fieldContext = fieldContext;
    }

    @Override
    public final Object apply(Object value) {
        // Unboxing throws NullPointerException on null, so the mapped source must hold true or
        // false.
        boolean required = (Boolean) value;
        String output;
        if (required) {
            Object[] args = new Object[] {fieldContext.displayLabel()};
            output = context.getString(R.string.feature_form_title_contains_required_fields, args);
        } else {
            output = fieldContext.displayLabel();
        }
        return output;
    }
}
