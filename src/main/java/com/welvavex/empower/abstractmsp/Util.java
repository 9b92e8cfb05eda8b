package com.welvavex.empower.abstractmsp;

/**
 * Null-check helpers that throw {@link IllegalArgumentException}.
 */
@SuppressWarnings("WeakerAccess, unused")
class Util {
    /**
     * Checks that the specified object reference is not {@code null} and
     * throws a customized {@link IllegalArgumentException} if it is.
     *
     * @param obj the object reference to check for nullity
     * @param <T> the type of the reference
     * @throws IllegalArgumentException if {@code obj} is {@code null}
     */
    public static <T> void requireNonNull(T obj, String errorMessage) {
        // This throws IllegalArgumentException rather than NullPointerException, so callers see a
        // bad argument.
        if (obj == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
    /**
     * Same check as the overload above, but the exception has no message.
     */
    public static <T> void requireNonNull(T obj) {
        if (obj == null) {
            throw new IllegalArgumentException();
        }
    }
}
