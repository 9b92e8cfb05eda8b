/*
 * Checked exception types for loading: one holds a list of exceptions, the other is constructed
 * from a single exception.
 */
package app.editing;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadException extends Exception {

    public static final class MultipleLoadException extends LoadException {
        public final List<Exception> errors;

        public MultipleLoadException(ArrayList<Exception> arrayList) {
            this.errors = arrayList;
        }
    }

    public static final class WrappedLoadException extends LoadException {
        public WrappedLoadException(Exception exception) {
        }
    }
}
