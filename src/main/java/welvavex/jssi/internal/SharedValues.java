/*
 * Holds five public static int fields, two char fields and one lock object, all public and static,
 * with no methods.
 */
package welvavex.jssi.internal;

public final class SharedValues {
    public static int counterA;
    public static int counterB;
    public static int counterC;
    public static int counterD;
    public static char charA;
    public static int counterE;
    public static char charB;
    public static final Object LOCK = new Object();
}
