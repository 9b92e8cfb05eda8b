/*
 * Two global mutable counters and a final shared monitor object.
 */
package welvavex.licensing.internal;

public final class SharedStateC {

    public static int counterB;
    public static int counterA;

    public static final Object LOCK = new Object();
}
