/*
 * Actions a form control reports. Cleared is a shared singleton for removing the value, and
 * SelectedValue wraps a chosen value of any type; FormActionHandler holds a callback that receives
 * them.
 */
package app.velmeza;

public abstract class FormAction {

    public static final class Cleared extends FormAction {
        public static final Cleared instance = new Cleared();
    }

    public static final class SelectedValue extends FormAction {
        public final Object value;

        public SelectedValue(Object value) {
            this.value = value;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectedValue)) {
                return false;
            }
            SelectedValue selectedValue = (SelectedValue) obj;
            // Compares the wrapped values with a null-safe equals, so two SelectedValue(null) are
            // equal and both hash to 0.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, selectedValue.value)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            Object obj = this.value;
            return obj == null ? 0 : obj.hashCode();
        }

        @Override
        public final String toString() {
            return "SelectedValue(value=" + this.value + ")";
        }
    }
}
