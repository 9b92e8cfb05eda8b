package app.codec;

/**
 * How one throwable records another as suppressed: on the throwable itself, in a side table, or
 * not at all.
 */
public abstract class SuppressionStrategy {
    public abstract void addSuppressed(Throwable t, Throwable suppressed);
}
