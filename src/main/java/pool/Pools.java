package pool;

import android.util.Log;

/**
 * Provides factory methods for creating pool implementations.
 */
public final class Pools {

    /**
     * Pool that creates missing instances with a {@link Factory}, resets released instances with a
     * {@link Resetter} and records on {@link Poolable} instances whether they are in the pool.
     *
     * @param <T> The type of object that the pool manages.
     */
    public static final class ResetPool<T> implements androidx.core.util.Pools.Pool<T> {
        /**
         * Unlike the wrapped pool, this never hands out null: acquire() falls back to the factory when
         * the pool is empty.
         */
        public final Factory<T> factory;
        public final androidx.core.util.Pools.Pool<T> pool;
        public final Resetter<T> resetter;

        public ResetPool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
            // The wrapped pool returns null when it holds nothing, which is what triggers factory
            // creation below.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    // The class name is only computed under verbose logging and is never logged or
                    // stored, so this has no effect.
                    result.getClass().toString();
                }
            }
            // Cleared on every acquire, whether the instance came from the pool or the factory.
            if (result instanceof Poolable) {
                ((Poolable) result).getPoolState().inPool = false;
            }
            return result;
        }

        @Override
        public final boolean release(T instance) {
            // The flag is set before reset and before the wrapped pool answers, so it reads true
            // even when release() then returns false because the pool is full.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().inPool = true;
            }
            resetter.reset(instance);
            return pool.release(instance);
        }
    }

    private static final String TAG = "FactoryPools";

    public static final Resetter<Object> NOOP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(Object object) {
        }
    };

    /**
     * Returns a new pool that uses a {@link Factory} to produce new resources as required.
     * Implementation is backed by a {@link androidx.core.util.Pools.SynchronizedPool} with the given maximum pool size.
     */
    public static <T> ResetPool<T> createPool(int maxSize, Factory<T> factory) {
        // The raw cast lets one shared Object resetter serve every T; it does nothing, so released
        // instances keep their state.
        return new ResetPool<T>(new androidx.core.util.Pools.SynchronizedPool<T>(maxSize), factory, (Resetter) NOOP_RESETTER);
    }

    /**
     * An object that records whether it is currently held by a pool.
     */
    public interface Poolable {
        PoolState.Tracker getPoolState();
    }

    /**
     * Resets an instance before it goes back into the pool.
     */
    public interface Resetter<T> {
        void reset(T instance);
    }

    /**
     * Creates new instances when the pool is empty.
     */
    public interface Factory<T> {
        T create();
    }
}
