/*
 * Message entries shown in a section in place of its templates, each holding a string resource id.
 */
package app.editing;

import com.esri.fieldmaps.R;

public abstract class SectionMessage {
    /**
     * An Android string resource id; the two subclasses fix it to the subtype-group text or the
     * unsupported-form text.
     */
    public final int messageRes;

    public static final class SubtypeGroupMessage extends SectionMessage {
        public SubtypeGroupMessage() {
            super(R.string.subtype_group_layer_error_message);
        }
    }

    public static final class UnsupportedFormMessage extends SectionMessage {
        public UnsupportedFormMessage() {
            super(R.string.unsupported_form_data_error_message);
        }
    }

    public SectionMessage(int i) {
        this.messageRes = i;
    }
}
