/*
 * Holds option-to-value pairs in a CachedHashCodeArrayMap and acts as a cache key. get falls back
 * to the option's own value when the option is absent. updateDiskCacheKey feeds each stored pair
 * into a digest through that option's updater. Equality and hash follow the map, and options match
 * by key string.
 */
package image.options;

import java.security.MessageDigest;

/**
 * Provides a type safe map of options to values.
 *
 * <p>{@link #get(Option)} returns the value stored for the given option, or the option's default value
 * if none is stored.
 */
public final class Options implements Key {
    public final com.bumptech.glide.util.CachedHashCodeArrayMap<Option<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // The containsKey check keeps a stored null apart from absence: a stored null is returned
        // rather than option.value.
        return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : option.value;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < this.values.size(); ++i) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.CacheKeyUpdater cacheKeyUpdater = option.updater;
            // Key bytes are encoded once in UTF-8 and kept on the option. Two racing threads would
            // each compute identical bytes.
            if (option.cachedKeyBytes == null) {
                option.cachedKeyBytes = option.key.getBytes(Key.UTF_8);
            }
            cacheKeyUpdater.update(option.cachedKeyBytes, value, messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Options)) {
            return false;
        } else {
            Options other = (Options) o;
            return this.values.equals(other.values);
        }
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + this.values + '}';
    }
}
