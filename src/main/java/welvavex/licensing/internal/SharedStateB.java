/*
 * A global mutable counter and char, with a final shared monitor object.
 */
package welvavex.licensing.internal;

public final class SharedStateB {

    public static int counter;
    public static char charValue;

    public static final Object LOCK = new Object();
}
