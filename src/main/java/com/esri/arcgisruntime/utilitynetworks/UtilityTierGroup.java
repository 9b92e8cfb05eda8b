package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierGroup;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ListConverter;

import java.util.List;

/**
 * A tier group of the utility network, containing individual tiers.
 */
public final class UtilityTierGroup {

    /**
     * Creates a wrapper only for an internal tier group that the cache has not seen yet.
     */
    private static final WrapperCache.Factory<CoreUtilityTierGroup, UtilityTierGroup> WRAPPER_CALLBACK
            = new WrapperCache.Factory<CoreUtilityTierGroup, UtilityTierGroup>() {
        @Override
        public UtilityTierGroup create(CoreUtilityTierGroup coreObject) {
            return new UtilityTierGroup(coreObject);
        }
    };

    /**
     * A cache of wrapper instances, so that the same internal object is always wrapped by the same instance.
     */
    private static final WrapperCache<CoreUtilityTierGroup, UtilityTierGroup> WRAPPER_CACHE
            = new WrapperCache<>(WRAPPER_CALLBACK);

    private final CoreUtilityTierGroup mCoreUtilityTierGroup;

    /**
     * Filled on the first getTiers call and reused after that. Access is unsynchronized, so
     * concurrent first calls may each convert.
     */
    private List<UtilityTier> mUtilityTierList;

    private UtilityTierGroup(CoreUtilityTierGroup coreUtilityTierGroup) {
        mCoreUtilityTierGroup = coreUtilityTierGroup;
    }

    /**
     * Creates a UtilityTierGroup wrapper for the internal object.
     * @param coreUtilityTierGroup internal instance to be wrapped
     * @return wrapper for the internal object, or null if the internal object is null
     */
    public static UtilityTierGroup createFromInternal(CoreUtilityTierGroup coreUtilityTierGroup) {
        final UtilityTierGroup utilityTierGroup;

        if (coreUtilityTierGroup != null) {
            // A null input returns null. Otherwise the cached wrapper is returned, giving one
            // instance per internal group.
            utilityTierGroup = WRAPPER_CACHE.get(coreUtilityTierGroup);
        } else {
            utilityTierGroup = null;
        }

        return utilityTierGroup;
    }

    /**
     * Gets the core UtilityTierGroup.
     *
     * @return internal instance of this wrapper
     */
    public CoreUtilityTierGroup getInternal() {
        return mCoreUtilityTierGroup;
    }

    /**
     * Gets the name of the tier group.
     *
     * @return name of the tier group
     */
    public String getName() {
        return mCoreUtilityTierGroup.getName();
    }

    /**
     * Gets the tier in the tier group with the given name.
     *
     * @param tierName name of the tier to return
     * @return specified tier in the tier group
     */
    public UtilityTier getTier(String tierName) {
        // Rejects a null or empty name before the internal lookup runs.
        ArgumentChecks.checkNotEmpty(tierName, "tierName");
        // Goes through the tier cache, so this returns the same instance as the matching entry
        // from getTiers.
        return UtilityTier.createFromInternal(mCoreUtilityTierGroup.getTier(tierName));
    }

    /**
     * Gets the tiers in the tier group.
     *
     * @return tiers in the tier group
     */
    public List<UtilityTier> getTiers() {
        if (mUtilityTierList == null) {
            // Converted once. Later calls return the same list instance.
            mUtilityTierList = ListConverter.toList(mCoreUtilityTierGroup.getTiers());
        }
        return mUtilityTierList;
    }
}
