/*
 * Wraps a native trace filter, exposing barrier conditions, function barriers, nearest-neighbor
 * settings, a bitset network attribute and a traversability scope. Object-valued settings are
 * converted on first read and cached, and each setter updates both the core filter and the cached
 * field. The scope is an enum converted on every call and never cached. The no-argument
 * constructor builds a new core filter, while createFromInternal wraps one the core already holds.
 */
package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFilter;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.List;

public final class UtilityTraceFilter {

    /**
     * UtilityTraceConfiguration.setFilter hands this object to its core configuration through
     * getInternal.
     */
    private final CoreUtilityTraceFilter mCoreUtilityTraceFilter;
    private List<UtilityTraceFunctionBarrier> mFunctionBarriers;
    private UtilityNearestNeighbor mNearestNeighbor;
    private UtilityTraceCondition mBarriers;
    private SoldaNiaAttribute mBitsetNetworkAttribute;

    public UtilityTraceFilter() {
        super();
        mCoreUtilityTraceFilter = new CoreUtilityTraceFilter();
    }

    private UtilityTraceFilter(CoreUtilityTraceFilter coreTraceFilter) {
        super();
        mCoreUtilityTraceFilter = coreTraceFilter;
    }

    public static UtilityTraceFilter createFromInternal(CoreUtilityTraceFilter filter) {
        return filter != null ? new UtilityTraceFilter(filter) : null;
    }

    public UtilityTraceCondition getBarriers() {
        if (mBarriers == null) {
            mBarriers = CoreConverter.convertToUtilityTraceCondition(mCoreUtilityTraceFilter.getBarriers());
        }
        return mBarriers;
    }

    public SoldaNiaAttribute getBitsetNetworkAttribute() {
        if (mBitsetNetworkAttribute == null) {
            mBitsetNetworkAttribute = SoldaNiaAttribute.createFromInternal(mCoreUtilityTraceFilter.getBitsetNetworkAttribute());
        }
        return mBitsetNetworkAttribute;
    }

    /**
     * Wrapped once, so repeated calls return the same list object.
     */
    public List<UtilityTraceFunctionBarrier> getFunctionBarriers() {
        if(mFunctionBarriers == null){
            mFunctionBarriers = new CacheFileResolver<>(mCoreUtilityTraceFilter.getFunctionBarriers());
        }
        return mFunctionBarriers;
    }

    public CoreUtilityTraceFilter getInternal() {
        return mCoreUtilityTraceFilter;
    }

    public UtilityNearestNeighbor getNearestNeighbor() {
        if (mNearestNeighbor == null) {
            mNearestNeighbor = UtilityNearestNeighbor.createFromInternal(mCoreUtilityTraceFilter.getNearestNeighbor());
        }
        return mNearestNeighbor;
    }

    /**
     * Converted on each call rather than cached, so a change made through setScope is seen on the
     * next read.
     */
    public UtilityTraversabilityScope getScope() {
        return CoreConverter.convertToUtilityTraversabilityScope(mCoreUtilityTraceFilter.getScope());
    }

    /**
     * Passing null clears the core barriers and the cache, so the next getBarriers call asks the
     * core again.
     */
    public void setBarriers(UtilityTraceCondition barriers) {
        mCoreUtilityTraceFilter.setBarriers(barriers != null ? barriers.getInternal() : null);
        mBarriers = barriers;
    }

    public void setBitsetNetworkAttribute(SoldaNiaAttribute bitsetNetworkAttribute) {
        mCoreUtilityTraceFilter.setBitsetNetworkAttribute(bitsetNetworkAttribute == null ? null : bitsetNetworkAttribute.getInternal());
        mBitsetNetworkAttribute = bitsetNetworkAttribute;
    }

    public void setNearestNeighbor(UtilityNearestNeighbor nearestNeighbor) {
        mCoreUtilityTraceFilter.setNearestNeighbor(nearestNeighbor != null ? nearestNeighbor.getInternal() : null);
        mNearestNeighbor = nearestNeighbor;
    }

    /**
     * Unlike the other setters, this one rejects null before the core filter is touched.
     */
    public void setScope(UtilityTraversabilityScope scope) {
        ArgumentChecks.checkNotNull(scope, "scope");
        mCoreUtilityTraceFilter.setScope(CoreConverter.convertToCoreUtilityTraversabilityScope(scope));
    }
}
