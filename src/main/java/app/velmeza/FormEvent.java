/*
 * Events a form reports: Dismissed and Saved are shared singletons, and FieldSelected names the
 * PopupField involved. TextAreaFormField.applyValue sends a FieldSelected to the manager's
 * FormTitleResolver after each value update.
 */
package app.velmeza;

import com.esri.arcgisruntime.mapping.popup.PopupField;

public abstract class FormEvent {
    public static final class Dismissed extends FormEvent {
        public static final Dismissed instance = new Dismissed();
    }

    public static final class FieldSelected extends FormEvent {
        public final PopupField popupField;

        public FieldSelected(PopupField popupField) {
            this.popupField = popupField;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FieldSelected)) {
                return false;
            }
            FieldSelected fieldSelected = (FieldSelected) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.popupField, fieldSelected.popupField)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashing needs a non-null popupField because it calls hashCode on it directly,
            // whereas equals alone would accept null.
            return this.popupField.hashCode();
        }

        @Override
        public final String toString() {
            return "Field(popupField=" + this.popupField + ")";
        }
    }

    public static final class Saved extends FormEvent {
        public static final Saved instance = new Saved();
    }
}
