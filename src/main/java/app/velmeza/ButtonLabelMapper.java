/*
 * Turns the current field action into the localized label for the action button, or null when
 * there is none. Null is returned while the popup field is invalid, for a null action, for a case
 * number outside 1 to 4, and for case 2 when barcode scanning is disabled.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.util.Function;

import com.esri.fieldmaps.R;

/** Maps a field action to the label of its button. */
public final class ButtonLabelMapper<I, O> implements Function {
    public final AttributePopupField popupField;
    public final Context context;
    public final TextBoxListItem viewModel;

    public ButtonLabelMapper(AttributePopupField popupField, Application context, TextBoxListItem viewModel) {
        this.popupField = popupField;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object input) {
        TextBoxListItem.FieldAction fieldMapAction = (TextBoxListItem.FieldAction) input;
        String label = null;
        if (this.popupField.isValid()) {
            int value;
            if (fieldMapAction == null) {
                value = -1;
            } else {
                // This mapper and ButtonIconMapper read the same ORDINAL_MAP and switch on the
                // same numbers, so a change to that table or to these cases has to be made in both
                // to keep each label paired with its icon.
                value = TextBoxListItem.ActionMap.ORDINAL_MAP[fieldMapAction.ordinal()];
            }

            Context context = this.context;
            switch (value) {
                case 1:
                    label = context.getString(R.string.feature_form_item_clear_button);
                    break;
                case 2:
                    if (this.viewModel.controller.state.isBarcodeScanningEnabled()) {
                        label = context.getString(R.string.feature_form_barcode_scanner_button);
                    }
                    break;
                case 3:
                    label = context.getString(R.string.feature_form_date_button);
                    break;
                case 4:
                    label = context.getString(R.string.feature_form_details_button);
                    break;
                default:
                    label = null;
            }
        }

        return label;
    }
}
