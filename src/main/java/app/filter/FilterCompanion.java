/*
 * Holds a single static companion instance that has no state or behaviour.
 */
package app.filter;

public final class FilterCompanion {
    public static final FilterCompanionHolder Companion = new FilterCompanionHolder();

    public static final class FilterCompanionHolder {
    }
}
