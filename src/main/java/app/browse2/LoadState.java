/*
 * Result of a load: the shared Empty instance when nothing was loaded, or Loaded carrying the
 * load's timestamp and whether it was cancelled.
 */
package app.browse2;

/**
 * Represents the state of a data fetch operation.
 */
public abstract class LoadState {
    public static final class Empty extends LoadState {
        public static final LoadState.Empty instance = new Empty();
    }

    public static final class Loaded extends LoadState {

        public final long timestamp;
        public final boolean cancelled;

        public Loaded(long timestamp, boolean cancelled) {
            this.timestamp = timestamp;
            this.cancelled = cancelled;
        }
    }
}
