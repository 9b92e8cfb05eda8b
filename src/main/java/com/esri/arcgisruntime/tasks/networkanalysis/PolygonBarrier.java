package com.esri.arcgisruntime.tasks.networkanalysis;

import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.internal.jni.CorePolygonBarrier;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.FieldItemState;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

/**
 * A polygon barrier to be used when solving a network analysis problem.
 */
public final class PolygonBarrier {
    /**
     * Every getter and setter reads or writes this core object directly, so changes made through
     * one wrapper show in any other wrapper sharing it.
     */
    private final CorePolygonBarrier mCorePolygonBarrier;

    /**
     * Used by the public constructor and by createFromInternal; it does no null check, so callers
     * must pass a non-null core object.
     */
    private PolygonBarrier(CorePolygonBarrier corePolygonBarrier) {
        mCorePolygonBarrier = corePolygonBarrier;
    }

    /**
     * Creates a barrier to be used in solving a network analysis problem.
     *
     * @param polygon a polygon representing the area of the barrier
     */
    public PolygonBarrier(Polygon polygon) {
        // toCorePolygonBarrier runs before this constructor body, so a null polygon is rejected
        // before any core object is created.
        this(toCorePolygonBarrier(polygon));
        // The caller's polygon is cached so getGeometry returns that same instance instead of
        // converting back from the core geometry.
        this.mGeometry = polygon;
    }

    private static CorePolygonBarrier toCorePolygonBarrier(Polygon polygon) {
        ArgumentChecks.checkNotNull(polygon, "polygon");
        return new CorePolygonBarrier(polygon.getInternal());
    }

    // connect a polygon barrier to a core object
    public static PolygonBarrier createFromInternal(CorePolygonBarrier corePolygonBarrier) {
        // A null core object gives a null wrapper instead of a wrapper that would throw on its
        // first call.
        if (corePolygonBarrier != null) {
            return new PolygonBarrier(corePolygonBarrier);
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
        return mCorePolygonBarrier.getBarrierId();
    }

    /**
     * Filled on first getGeometry call, or at construction when built from a polygon; it is not
     * refreshed afterwards.
     */
    private Polygon mGeometry;

    /**
     * Returns the polygon of this barrier.
     *
     * @return a polygon
     */
    public Polygon getGeometry() {
        // Only the first call converts the core geometry; later calls return the cached polygon.
        if (mGeometry == null) {
            mGeometry = CoreConverter.toGeometry(mCorePolygonBarrier.getGeometry());
        }
        return mGeometry;
    }

    // return the internal core object
    public CorePolygonBarrier getInternal() {
        return mCorePolygonBarrier;
    }

    /**
     * Returns a descriptive name for this barrier.
     *
     * @return a barrier name
     */
    public String getName() {
        return mCorePolygonBarrier.getName();
    }

    /**
     * Returns the scale factor of this barrier for the named cost attribute.
     *
     * @param costAttributeName the name of the associated network attribute
     * @return a scale factor
     */
    public double getScaleFactorForCost(String costAttributeName) {
        return mCorePolygonBarrier.getScaleFactorForCost(costAttributeName);
    }

    /**
     * Returns the type of barrier.
     *
     * @return a barrier type
     */
    public BarrierType getType() {
        return FieldItemState.toBarrierType(mCorePolygonBarrier.getType());
    }

    /**
     * Sets the integer identifier for this barrier.
     *
     * @param barrierId a barrier identifier
     */
    public void setBarrierId(int barrierId) {
        mCorePolygonBarrier.setBarrierId(barrierId);
    }

    /**
     * Sets the name for this barrier.
     *
     * @param name a barrier name
     */
    public void setName(String name) {
        mCorePolygonBarrier.setName(name);
    }

    /**
     * Sets the scale factor of this barrier for the named cost attribute.
     *
     * @param costAttributeName the name of the associated network attribute
     * @param scaleFactor       a scale factor
     */
    public void setScaleFactorForCost(String costAttributeName, double scaleFactor) {
        mCorePolygonBarrier.setScaleFactorForCost(costAttributeName, scaleFactor);
    }

    /**
     * Sets the type of barrier.
     *
     * @param type a barrier type
     */
    public void setType(BarrierType type) {
        mCorePolygonBarrier.setType(FieldItemState.toCoreBarrierType(type));
    }

}
