/*
 * Holds a single static instance of an empty nested class and adds no behaviour.
 */
package resultlist;

public final class IdentifyResultListCompanion {
    public static final CompanionHolder Companion = new CompanionHolder();

    public static final class CompanionHolder {
    }
}
