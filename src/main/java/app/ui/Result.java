package app.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class which represents a Success value or a Failure Exception.
 *
 * @param <V> The Type of the object which can be represented.
 * @param <E> The Exception type.
 */
public abstract sealed class Result<V, E extends Exception> {

    /**
     * The success implementation of [Result], which contains the result value.
     *
     * @param value The result object.
     */
    public static final class Success<V, E extends Exception> extends Result<V, E> {

        public final V value;

        /**
         * value may be null, in which case hashCode returns 0.
         */
        public Success(V value) {
            super();
            this.value = value;
        }

        public final boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof Success)) {
                return false;
            }
            final Success that = (Success) other;
            // Two successes are equal when their values are equal, including when both are null.
            if (!Intrinsics.areEqual(value, that.value)) return false;
            return true;
        }

        public final int hashCode() {
            final Object local = value;
            return (local == null ? 0 : local.hashCode());
        }

        public final String toString() {
            return "Success(value=" + value +
                   ")";
        }
    }

    /**
     * The failure implementation of [Result], which contains the exception.
     *
     * @param exception Exception containing information about the failure.
     */
    public static final class Failure<V, E extends Exception> extends Result<V, E> {

        public final E exception;

        public Failure(E exception) {
            super();
            // exception must be non-null, so hashCode can call it directly.
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof Failure)) {
                return false;
            }
            final Failure that = (Failure) other;
            // Two failures are equal only when their exceptions are equal by equals.
            if (!Intrinsics.areEqual(exception, that.exception)) return false;
            return true;
        }

        public final int hashCode() {
            return exception.hashCode();
        }

        public final String toString() {
            return "Failure(exception=" + exception +
                   ")";
        }
    }
}
