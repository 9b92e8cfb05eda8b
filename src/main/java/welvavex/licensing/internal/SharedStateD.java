/*
 * One global mutable counter and a final shared monitor object.
 */
package welvavex.licensing.internal;

public final class SharedStateD {

    public static int counter;

    public static final Object LOCK = new Object();
}
