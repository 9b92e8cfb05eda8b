package app.ui;

/**
 * One-shot event wrapper; consumed marks that a handler has taken the value.
 */
public final class ConsumableEvent<T> {
    public final T value;
    public boolean consumed;
    
    public ConsumableEvent(T value) {
        this.value = value;
    }

    /** The value the first time it is asked for; null from then on. */
    public final T getContentIfNotHandled() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return value;
    }
}
