package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * An individual tier in a tier group, with its rank, topology type and default trace configuration.
 */
public final class UtilityTier {

    /**
     * Creates a wrapper only for an internal tier that the cache has not seen yet.
     */
    private static final WrapperCache.Factory<CoreUtilityTier, UtilityTier> WRAPPER_CALLBACK
            = new WrapperCache.Factory<CoreUtilityTier, UtilityTier>() {
        @Override
        public UtilityTier create(CoreUtilityTier coreObject) {
            return new UtilityTier(coreObject);
        }
    };

    /**
     * A cache of wrapper instances, so that the same internal object is always wrapped by the same instance.
     */
    private static final WrapperCache<CoreUtilityTier, UtilityTier> WRAPPER_CACHE
            = new WrapperCache<>(WRAPPER_CALLBACK);

    private final CoreUtilityTier mCoreUtilityTier;

    /**
     * Caches only the result of the deprecated getTraceConfiguration. getDefaultTraceConfiguration
     * is never cached.
     */
    private UtilityTraceConfiguration mUtilityTraceConfiguration;

    private UtilityTier(CoreUtilityTier coreUtilityTier) {
        mCoreUtilityTier = coreUtilityTier;
    }

    /**
     * Creates a UtilityTier wrapper for the internal object.
     * @param coreUtilityTier internal instance to be wrapped
     * @return wrapper for the internal object, or null if the internal object is null
     */
    public static UtilityTier createFromInternal(CoreUtilityTier coreUtilityTier) {
        final UtilityTier utilityTier;

        if (coreUtilityTier != null) {
            // A null input returns null. Otherwise the cached wrapper is returned, so one internal
            // tier always maps to one instance.
            utilityTier = WRAPPER_CACHE.get(coreUtilityTier);
        } else {
            utilityTier = null;
        }

        return utilityTier;
    }

    /**
     * Gets the default trace configuration of the tier.
     *
     * @return default trace configuration of the tier
     */
    public UtilityTraceConfiguration getDefaultTraceConfiguration() {
        // Not cached. Each call wraps the internal default trace configuration again.
        return UtilityTraceConfiguration.createFromInternal(
                mCoreUtilityTier.getDefaultTraceConfiguration());
    }

    /**
     * Gets the core UtilityTier.
     *
     * @return internal instance of this wrapper
     */
    public CoreUtilityTier getInternal() {
        return mCoreUtilityTier;
    }

    /**
     * Gets the name of the tier.
     *
     * @return name of the tier
     */
    public String getName() {
        return mCoreUtilityTier.getName();
    }

    /**
     * Gets the rank of the tier in the tier group hierarchy.
     *
     * @return index of the tier in tier group hierarchy
     */
    public int getRank() {
        // Read from the internal tier on every call.
        return mCoreUtilityTier.getRank();
    }

    /**
     * Gets the topology type of the tier.
     *
     * @return topology type of the tier
     */
    public UtilityTierTopologyType getTopologyType() {
        return CoreConverter.convert(mCoreUtilityTier.getTopologyType());
    }

    /**
     * Gets the trace configuration of the tier.
     *
     * @return trace configuration of the tier
     */
    @Deprecated
    public UtilityTraceConfiguration getTraceConfiguration() {
        // Converted once, and later calls return the same instance. A null result is retried on
        // the next call.
        if (mUtilityTraceConfiguration == null) {
            mUtilityTraceConfiguration = UtilityTraceConfiguration.createFromInternal(
                    mCoreUtilityTier.getTraceConfiguration());
        }
        return mUtilityTraceConfiguration;
    }
}
