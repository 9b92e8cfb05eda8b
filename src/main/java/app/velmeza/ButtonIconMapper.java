/*
 * Turns the current field action into a tinted drawable for the action button, or null when no
 * icon applies. The popup field gates everything: while it is invalid the result is null whatever
 * the action. A non-null action is translated by its ordinal through
 * TextBoxListItem.ActionMap.ORDINAL_MAP, and the resulting case number picks the drawable. The
 * barcode case also depends on the controller state of the text box view model.
 */
package app.velmeza;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.util.Function;

import app.extensions.ContextUtilsKt;

import com.esri.fieldmaps.R;

/** Maps a field action to the icon of its button. */
public final class ButtonIconMapper<I, O> implements Function {
    public final AttributePopupField popupField;
    public final Context context;
    public final TextBoxListItem viewModel;

    public ButtonIconMapper(AttributePopupField popupField, Application context, TextBoxListItem viewModel) {
        this.popupField = popupField;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object input) {
        TextBoxListItem.FieldAction fieldMapAction = (TextBoxListItem.FieldAction) input;
        Object icon = null;
        if (this.popupField.isValid()) {
            int value;
            // A null action maps to -1, which falls to the default case and yields no icon.
            if (fieldMapAction == null) {
                value = -1;
            } else {
                value = TextBoxListItem.ActionMap.ORDINAL_MAP[fieldMapAction.ordinal()];
            }

            Context context = this.context;
            switch (value) {
                case 1:
                    icon = ContextUtilsKt.getTintedDrawable(context, R.drawable.ic_outline_clear_24);
                    break;
                case 2:
                    // The scanner icon is produced only when barcode scanning is enabled;
                    // otherwise case 2 leaves icon null.
                    if (this.viewModel.controller.state.isBarcodeScanningEnabled()) {
                        icon = ContextUtilsKt.getTintedDrawable(context, R.drawable.ic_br_code_scanner_24);
                    }
                    break;
                case 3:
                    icon = ContextUtilsKt.getTintedDrawable(context, R.drawable.ic_round_calendar_today_24);
                    break;
                case 4:
                    icon = ContextUtilsKt.getTintedDrawable(context, R.drawable.ic_round_list_24);
                    break;
                default:
                    icon = null;
            }
        }

        return icon;
    }
}
