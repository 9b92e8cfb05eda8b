package welvavex.jssi.internal;

public final class SharedState {
    public static int counter = 0;

    public static final Object LOCK = new Object();
}
