/*
 * Holder with an empty companion object and no other members.
 */
package app.relatedrecords;

public final class RelatedElementsUtil {
    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
