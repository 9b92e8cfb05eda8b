package app.encoding;

import app.transport.EventPriority;

// Maps each priority constant's ordinal to its case index in a switch.
public final class PriorityOrdinalMap {
    /**
     * Ordinals not assigned below stay 0.
     */
    public static final int[] PRIORITY_SWITCH_MAP = new int[EventPriority.values().length];

    static {
        // Each catch lets initialization continue if that constant is absent at runtime.
        try {
            PRIORITY_SWITCH_MAP[EventPriority.HIGHEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PRIORITY_SWITCH_MAP[EventPriority.VERY_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PRIORITY_SWITCH_MAP[EventPriority.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
