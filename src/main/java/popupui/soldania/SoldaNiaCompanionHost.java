/*
 * Holds one empty Companion instance; neither class declares any other member.
 */
package popupui.soldania;

public final class SoldaNiaCompanionHost {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
