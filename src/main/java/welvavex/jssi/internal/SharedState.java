/*
 * Holds mutable static counters and a shared lock object that any code can reach.
 */
package welvavex.jssi.internal;

public final class SharedState {
    public static int counter = 0;
    public static int counterA;
    public static int counterB;
    public static int counterC;

    public static final Object LOCK = new Object();
}
