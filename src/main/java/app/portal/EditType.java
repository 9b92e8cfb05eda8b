/*
 * Labels an edit as an insert or an update; each kind is a singleton subclass carrying its own
 * label string.
 */
package app.portal;

public abstract class EditType {
    public final String label;

    public EditType(String label) {
        this.label = label;
    }

    public static final class InsertEditType extends EditType {
        public static final InsertEditType instance = new InsertEditType();

        public InsertEditType() {
            super("INSERT");
        }
    }

    public static final class UpdateEditType extends EditType {
        public static final UpdateEditType instance = new UpdateEditType();

        public UpdateEditType() {
            super("UPDATE");
        }
    }
}
