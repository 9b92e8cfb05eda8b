package com.esri.arcgisruntime.geoanalysis;

import com.esri.arcgisruntime.internal.jni.CoreAnalysis;

/**
 * The base class for all analysis objects.
 */
public abstract class Analysis {
    /**
     * Every subclass passes its own core object here, so getVisible and setVisible act on the same
     * native object that the subclass narrows in its getInternal override.
     */
    public Analysis(CoreAnalysis coreAnalysis) {
        mCoreAnalysis = coreAnalysis;
    }

    private final CoreAnalysis mCoreAnalysis;
    /**
     * Subclasses override this with a narrower return type for the same object.
     */
    public CoreAnalysis getInternal() {
        return mCoreAnalysis;
    }

    /**
     *  Indicates whether this analysis is visible in the map/scene or not.
     *
     *  @return Whether geometry and overlay visibility is enabled
     */
    public boolean isVisible() {
        return mCoreAnalysis.isVisible();
    }

    /**
     * Visibility is held only by the core object; this wrapper keeps no copy, so the getter always
     * reflects the latest set.
     */
    public void setVisible(boolean visible) {
        mCoreAnalysis.setVisible(visible);
    }
}
