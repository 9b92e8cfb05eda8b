package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geoanalysis.Analysis;
import com.esri.arcgisruntime.internal.jni.CoreAnalysisOverlay;
import com.esri.arcgisruntime.internal.util.CacheFileResolver;

import java.util.List;

/**
 * An AnalysisOverlay is used to display {@link Analysis} objects on a {@link GeoView}. It is a container for a
 * collection of {@link Analysis} objects.
 */
public final class AnalysisOverlay {

    /**
     * All state other than the cached list lives in this core object; every getter and setter
     * forwards to it, so two wrappers built on the same core object see the same state.
     */
    private final CoreAnalysisOverlay mCoreAnalysisOverlay;
    private List<Analysis> mAnalyses;

    /**
     * Constructs an empty AnalysisOverlay.
     */
    public AnalysisOverlay() {
        this(new CoreAnalysisOverlay());
    }

    /**
     * Private so wrappers around an existing core object come only from createFromInternal, which
     * maps a null core object to a null wrapper.
     */
    private AnalysisOverlay(CoreAnalysisOverlay coreAnalysisOverlay) {
        mCoreAnalysisOverlay = coreAnalysisOverlay;
    }

    /**
     * Returns a new AnalysisOverlay instance using the given internal analysis object.
     *
     * @param analysisOverlay internal analysis object
     * @return new AnalysisOverlay instance, or null if the internal object is null
     */
    public static AnalysisOverlay createFromInternal(CoreAnalysisOverlay analysisOverlay) {
        return analysisOverlay != null ? new AnalysisOverlay(analysisOverlay) : null;
    }

    /**
     * Returns a list of {@link Analysis} items that have been loaded into AnalysisOverlay.
     *
     * @return list of analyses
     */
    public List<Analysis> getAnalyses() {
        // The list wrapper is built on first request and then reused, so every call returns the
        // same list instance for the life of this overlay.
        if (mAnalyses == null) {
            mAnalyses = new CacheFileResolver<>(mCoreAnalysisOverlay.getAnalyses());
        }
        return mAnalyses;
    }

    public CoreAnalysisOverlay getInternal() {
        return mCoreAnalysisOverlay;
    }

    /**
     * Indicates that the analysis overlay should be drawn. Setting to false will hide all the {@link Analysis} objects maintained by
     * the AnalysisOverlay.
     *
     * @return a boolean indicating visibility of analyses in {@link AnalysisOverlay}.
     */
    public boolean isVisible() {
        return mCoreAnalysisOverlay.isVisible();
    }

    /**
     * Set to true to indicate that the analysis overlay should be drawn, or false to hide the analyses.
     *
     * @param visible a boolean whether to display the analysis overlay or not.
     */
    public void setVisible(boolean visible) {
        // No local copy of visibility is kept; the value goes straight to the core object, and
        // isVisible reads it back from there.
        mCoreAnalysisOverlay.setVisible(visible);
    }
}
