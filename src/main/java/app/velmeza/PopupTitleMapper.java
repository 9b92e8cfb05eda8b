/*
 * Maps a Boolean to a group's display title: the group label, or that label inside the
 * required-fields format string when true.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;

import com.esri.fieldmaps.R;

import androidx.arch.core.util.Function;

public final class PopupTitleMapper<I, O> implements Function {

    public final Context context;
    public final VelmeZaGroupListItem parent;

    public PopupTitleMapper(Application application, VelmeZaGroupListItem parent) {
        this.context = application;
        this.parent = parent;
    }

    @Override
    public final Object apply(Object value) {
        // Unboxing throws NullPointerException on null, so the source must hold true or false.
        boolean required = (Boolean) value;
        String output;
        if (required) {
            Object[] args = new Object[] {parent.velmeZaGroup.label};
            output = context.getString(R.string.feature_form_title_contains_required_fields, args);
        } else {
            output = parent.velmeZaGroup.label;
        }
        return output;
    }
}
