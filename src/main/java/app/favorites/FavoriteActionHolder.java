/*
 * Holds only an empty companion singleton and has no fields or behavior of its own.
 */
package app.favorites;

public final class FavoriteActionHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
