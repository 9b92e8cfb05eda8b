package app.velmeza;

import androidx.arch.core.util.Function;

/** Maps the field text to true when it is non-empty or the field state is enabled. */
public final class HasValueOrEditableMapper<I, O> implements Function {
    public final AttributePopupField popupField;

    public HasValueOrEditableMapper(AttributePopupField popupField) {
        this.popupField = popupField;
    }

    @Override
    public final Object apply(Object input) {
        String text = (String) input;
        boolean result;
        if (text.length() <= 0) {
            result = popupField.state.isEnabled();
            if (!result) {
                return false;
            }
        }

        result = true;
        return result;
    }
}
