package app.identify;

/**
 * Map touch listener that reports whether it is currently active.
 *
 * A composite listener uses this to delegate only to an active implementation when one is
 * present.
 */
public interface ToggleableListener {
    boolean isActive();

    /**
     * Called without any check of isActive, so implementations must tolerate a reset while
     * inactive.
     */
    void reset();
}
