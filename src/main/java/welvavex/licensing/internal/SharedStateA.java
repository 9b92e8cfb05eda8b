/*
 * Public static byte, char and int fields shared program-wide, plus a final LOCK object usable as
 * a shared monitor.
 */
package welvavex.licensing.internal;

public final class SharedStateA {

    public static byte byteA;
    public static char charA;
    public static int counterA;
    public static int counterB;
    public static char charB;

    public static final Object LOCK = new Object();
}
