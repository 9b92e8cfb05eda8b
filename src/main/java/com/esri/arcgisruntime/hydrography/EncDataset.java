package com.esri.arcgisruntime.hydrography;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreENCDataset;

/**
 * Contains information about an ENC dataset.
 */
public final class EncDataset {
    private final CoreENCDataset mCoreENCDataset;
    private Envelope mExtent;

    /**
     * Instances come only from createFromInternal, which never passes null.
     */
    private EncDataset(CoreENCDataset coreENCDataset) {
        mCoreENCDataset = coreENCDataset;
    }

    public static EncDataset createFromInternal(CoreENCDataset coreENCDataset) {
        return coreENCDataset != null ? new EncDataset(coreENCDataset) : null;
    }

    /**
     * Returns the description of this dataset.
     */
    public String getDescription() {
        return mCoreENCDataset.getDescription();
    }

    /**
     * Returns the extent of this dataset.
     */
    public Envelope getExtent() {
        // The extent is converted once and cached; a null native extent leaves the cache empty, so
        // the next call converts again.
        if (mExtent == null) {
            mExtent = Envelope.createFromInternal(mCoreENCDataset.getExtent());
        }
        return mExtent;
    }

    public CoreENCDataset getInternal() {
        return mCoreENCDataset;
    }

    /**
     * Returns the name of this dataset.
     */
    public String getName() {
        return mCoreENCDataset.getName();
    }

    /**
     * Gets the name of the volume of this dataset.
     */
    public String getVolumeName() {
        return mCoreENCDataset.getVolumeName();
    }
}
