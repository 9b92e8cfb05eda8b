/*
 * Holds two public static int counters and a shared lock object.
 */
package welvavex.jssi.internal;

public final class SharedFlags {
    public static int counterA;
    public static int counterB;
    public static final Object LOCK = new Object();
}
