package image.options;

import android.text.TextUtils;

import text.StringBuilders;

import java.security.MessageDigest;

/**
 * A class for storing a specific option, a default value, and a key to use in
 * {@link #equals(Object)} and {@link #hashCode()}.
 *
 * @param <T> The type of the possible values for this option.
 */
public final class Option<T> {
    /**
     * Leaves the digest unchanged, so options created through it do not change disk cache keys.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    public final T value;
    public final String key;
    /**
     * Decides how the key bytes and the value go into a disk cache digest.
     */
    public final CacheKeyUpdater<T> updater;
    /**
     * Starts as null and is filled lazily by Options.updateDiskCacheKey. Volatile so other threads
     * see the stored array. Two threads may both fill it, but they store the same bytes.
     */
    public volatile byte[] cachedKeyBytes;

    /** Creates an option whose updater leaves the digest unchanged. */
    public static Option of(Object value, String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    public Option(String key, T value, CacheKeyUpdater<T> updater) {
        // Equality and hashing rely only on the key, so it must be non-empty.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.value = value;
            this.updater = updater;
        }
    }

    @Override
    public boolean equals(Object o) {
        // The value and the updater play no part in equality. Two options with the same key are
        // treated as one map entry.
        return o instanceof Option ? this.key.equals(((Option) o).key) : false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("Option{key='"), key, "'}");
    }

    /**
     * An interface for writing {@link MessageDigest} updates for the given key and value pair.
     *
     * @param <T> The type of the possible values of the option.
     */
    public interface CacheKeyUpdater<T> {
        /**
         * Updates the given {@link MessageDigest} with keyBytes plus the given value.
         *
         * @param keyBytes      Bytes of the option's key.
         * @param value         The option's value.
         * @param messageDigest The digest to update.
         */
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
