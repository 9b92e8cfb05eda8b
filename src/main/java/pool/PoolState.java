package pool;

/** What a pooled object records about itself. */
public final class PoolState {

    private PoolState() {
    }

    /** Whether the object is in its pool right now: set on release, cleared on acquire. */
    public static final class Tracker {
        public boolean inPool;
    }
}
