package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreGeoElementLineOfSight;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.ElementFactory;
import com.esri.arcgisruntime.mapping.GeoElement;

/**
 * Line of sight analysis using two geo-elements for the observer and target locations. A Geo-element
 * is any object that contains both the location and orientation of a feature with a GeoModel, such as
 * a Graphic with a GraphicsOverlay.
 */
public final class GeoElementLineOfSight extends LineOfSight {
    private final CoreGeoElementLineOfSight mCoreGeoElementLineOfSight;

    /**
     *  The observer geo-element.
     */
    private final GeoElement mObserverGeoElement;

    /**
     *  The observer geo-element.
     *
     *  @return The observer geo-element
     */
    public GeoElement getObserverGeoElement() {
        return mObserverGeoElement;
    }
    public double getObserverOffsetX() {
        return mCoreGeoElementLineOfSight.getObserverOffsetX();
    }
    public double getObserverOffsetY() {
        return mCoreGeoElementLineOfSight.getObserverOffsetY();
    }
    public double getObserverOffsetZ() {
        return mCoreGeoElementLineOfSight.getObserverOffsetZ();
    }

    /**
     *  The target geo-element.
     */
    private final GeoElement mTargetGeoElement;
    public GeoElement getTargetGeoElement() {
        return mTargetGeoElement;
    }

    /**
     *  Offsets the position of the geo-element in meters. Use this property to position the analysis in
     *  relation to the center of the geo-element.
     *
     *  @return Position offset
     */
    public double getTargetOffsetX() {
        return mCoreGeoElementLineOfSight.getTargetOffsetX();
    }
    public double getTargetOffsetY() {
        return mCoreGeoElementLineOfSight.getTargetOffsetY();
    }
    public double getTargetOffsetZ() {
        return mCoreGeoElementLineOfSight.getTargetOffsetZ();
    }

    /**
     * Offsets live only on the core object; the geo-elements themselves are not moved.
     */
    public void setObserverOffsetX(double x) {
        mCoreGeoElementLineOfSight.setObserverOffsetX(x);
    }
    public void setObserverOffsetY(double y) {
        mCoreGeoElementLineOfSight.setObserverOffsetY(y);
    }
    public void setObserverOffsetZ(double z) {
        mCoreGeoElementLineOfSight.setObserverOffsetZ(z);
    }
    public void setTargetOffsetX(double x) {
        mCoreGeoElementLineOfSight.setTargetOffsetX(x);
    }
    public void setTargetOffsetY(double y) {
        mCoreGeoElementLineOfSight.setTargetOffsetY(y);
    }
    public void setTargetOffsetZ(double z) {
        mCoreGeoElementLineOfSight.setTargetOffsetZ(z);
    }

    /**
     *  Creates a GeoElementLineOfSight.
     *
     *  - parameter observerGeoElement: The observer geo-element.
     *  - parameter targetGeoElement:   The target geo-element.
     */
    public GeoElementLineOfSight(GeoElement observerGeoElement, GeoElement targetGeoElement) {
        // The core object is built in a static helper so the null checks run before super is
        // called, since Java allows no statements ahead of this or super.
        this(createCoreLineOfSight(observerGeoElement, targetGeoElement),observerGeoElement,targetGeoElement);
    }

    /**
     * Both elements are checked for null before either is converted, so a null target fails with
     * its own name instead of inside the factory.
     */
    private static CoreGeoElementLineOfSight createCoreLineOfSight(GeoElement observerGeoElement,
                                                                   GeoElement targetGeoElement) {
        ArgumentChecks.checkNotNull(observerGeoElement,"observerGeoElement");
        ArgumentChecks.checkNotNull(targetGeoElement,"targetGeoElement");
        return new CoreGeoElementLineOfSight(ElementFactory.createCoreGeoElement(observerGeoElement),
                ElementFactory.createCoreGeoElement(targetGeoElement));
    }

    /**
     * Keeps the caller's own GeoElement instances, so the getters return the same objects that
     * were passed in rather than new wrappers.
     */
    private GeoElementLineOfSight(CoreGeoElementLineOfSight coreLineOfSight,GeoElement observerGeoElement,
                                  GeoElement targetGeoElement){
        super(coreLineOfSight);
        mCoreGeoElementLineOfSight = coreLineOfSight;
        mObserverGeoElement = observerGeoElement;
        mTargetGeoElement = targetGeoElement;
    }

    @Override
    public CoreGeoElementLineOfSight getInternal() {
        return mCoreGeoElementLineOfSight;
    }

    /**
     * Used when wrapping an existing core object: the observer and target are rebuilt from the
     * core side, so they may be new wrapper objects rather than ones the caller created.
     */
    private GeoElementLineOfSight(CoreGeoElementLineOfSight coreLineOfSight) {
        super(coreLineOfSight);

        mCoreGeoElementLineOfSight = coreLineOfSight;

        // The cast assumes the factory returns a GeoElement for whatever element the core object
        // holds.
        mObserverGeoElement = (GeoElement) ElementFactory.createGeoElement(coreLineOfSight.getObserverGeoElement());

        mTargetGeoElement = (GeoElement) ElementFactory.createGeoElement(coreLineOfSight.getTargetGeoElement());
    }

    /**
     * A null core object maps to null so callers can pass a native result straight through.
     */
    public static GeoElementLineOfSight createFromInternal(CoreGeoElementLineOfSight coreLineOfSight) {
        return coreLineOfSight != null ? new GeoElementLineOfSight(coreLineOfSight) : null;
    }
}
