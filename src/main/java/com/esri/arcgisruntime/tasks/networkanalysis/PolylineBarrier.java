package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CorePolylineBarrier;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A polyline barrier to be used when solving a network analysis problem.
 */
public final class PolylineBarrier {
    /**
     * Every getter and setter reads or writes this core object directly, so changes made through
     * one wrapper show in any other wrapper sharing it.
     */
    private final CorePolylineBarrier mCorePolylineBarrier;

    /**
     * Used by the public constructor and by createFromInternal; it does no null check, so callers
     * must pass a non-null core object.
     */
    private PolylineBarrier(CorePolylineBarrier corePolylineBarrier) {
        mCorePolylineBarrier = corePolylineBarrier;
    }

    /**
     * Creates a barrier to be used in solving a network analysis problem.
     *
     * @param polyline a polyline representing the location of the barrier
     */
    public PolylineBarrier(Polyline polyline) {
        // toCorePolylineBarrier runs before this constructor body, so a null polyline is rejected
        // before any core object is created.
        this(toCorePolylineBarrier(polyline));
        // The caller's polyline is cached so getGeometry returns that same instance instead of
        // converting back from the core geometry.
        this.mGeometry = polyline;
    }

    private static CorePolylineBarrier toCorePolylineBarrier(Polyline polyline) {
        ArgumentChecks.checkNotNull(polyline, "polyline");
        return new CorePolylineBarrier(polyline.getInternal());
    }

    // connect a polyline barrier to a core object
    public static PolylineBarrier createFromInternal(CorePolylineBarrier corePolylineBarrier) {
        // A null core object gives a null wrapper instead of a wrapper that would throw on its
        // first call.
        if (corePolylineBarrier != null) {
            return new PolylineBarrier(corePolylineBarrier);
        } else {
            return null;
        }
    }

    /**
     * Returns the integer identifier for this barrier.
     *
     * @return a barrier identifier
     */
    public int getBarrierId() {
        return mCorePolylineBarrier.getBarrierId();
    }

    /**
     * Filled on first getGeometry call, or at construction when built from a polyline; it is not
     * refreshed afterwards.
     */
    private Polyline mGeometry;

    /**
     * Returns the polyline of this barrier.
     *
     * @return a polyline
     */
    public Polyline getGeometry() {
        // Only the first call converts the core geometry; later calls return the cached polyline.
        if (mGeometry == null) {
            mGeometry = CoreConverter.toGeometry(mCorePolylineBarrier.getGeometry());
        }
        return mGeometry;
    }

    // return the internal core object
    public CorePolylineBarrier getInternal() {
        return mCorePolylineBarrier;
    }

    /**
     * Returns a descriptive name for this barrier.
     *
     * @return a barrier name
     */
    public String getName() {
        return mCorePolylineBarrier.getName();
    }

    /**
     * Returns the scale factor of this barrier for the named cost attribute.
     *
     * @param costAttributeName the name of the associated network attribute
     * @return a scale factor
     */
    public double getScaleFactorForCost(String costAttributeName) {
        return mCorePolylineBarrier.getScaleFactorForCost(costAttributeName);
    }

    /**
     * Returns the type of barrier.
     *
     * @return a barrier type
     */
    public BarrierType getType() {
        return FieldItemState.toBarrierType(mCorePolylineBarrier.getType());
    }

    /**
     * Sets the integer identifier for this barrier.
     *
     * @param barrierId a barrier identifier
     */
    public void setBarrierId(int barrierId) {
        mCorePolylineBarrier.setBarrierId(barrierId);
    }

    /**
     * Sets the name for this barrier.
     *
     * @param name a barrier name
     */
    public void setName(String name) {
        mCorePolylineBarrier.setName(name);
    }

    /**
     * Sets the scale factor of this barrier for the named cost attribute.
     *
     * @param costAttributeName the name of the associated network attribute
     * @param scaleFactor       a scale factor
     */
    public void setScaleFactorForCost(String costAttributeName, double scaleFactor) {
        mCorePolylineBarrier.setScaleFactorForCost(costAttributeName, scaleFactor);
    }

    /**
     * Sets the type of barrier.
     *
     * @param type a barrier type
     */
    public void setType(BarrierType type) {
        mCorePolylineBarrier.setType(FieldItemState.toCoreBarrierType(type));
    }

}
