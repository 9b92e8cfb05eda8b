/*
 * Sealed result with two cases: EmptyState carries nothing and NamedState carries a name string.
 */
package app.profile;

public abstract sealed class ResultState {

    public static final class EmptyState extends ResultState {
    }

    public static final class NamedState extends ResultState {
        public final String name;

        public NamedState(String name) {
            super();
            this.name = name;
        }
    }
}
