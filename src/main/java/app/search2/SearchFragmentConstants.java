/*
 * Holds only an empty companion, which PopupActionHandler touches before navigating.
 */
package app.search2;

public final class SearchFragmentConstants {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
