package com.esri.mapping.tools.location;

import com.esri.arcgisruntime.data.ArcGISFeature;

import java.util.List;

import td.d_2;

import vd.c_2;
import vd.e_2;

/**
 * Continuation state of the suspending attachMetadata call of GNSSMetadata.Companion.
 */
@e_2(
        c = "com.esri.mapping.tools.location.GNSSMetadata$Companion",
        f = "GNSSMetadata.kt",
        l = {302, 310, 414, 416},
    m = "attachMetadata"
)
public final class AttachMetadataContinuation extends c_2 {
    // Locals saved across suspension points so the state machine can restore them on resume.
    public GNSSMetadata.Companion receiver;
    public ArcGISFeature feature;
    public List metadataList;
    public List features;
    public Object previousFeature;
    public Object currentFeature;
    public Object result;
    public int label;
    public final GNSSMetadata.Companion companion;
    public AttachMetadataContinuation(GNSSMetadata.Companion companion, d_2<? super AttachMetadataContinuation> continuation) {
        super((d_2) continuation);
        this.companion = companion;
    }

    @Override
    public final Object y(final Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so attachMetadata continues from the
        // saved label instead of starting afresh; the null arguments are ignored on resume.
        this.label |= Integer.MIN_VALUE;
        return this.companion.attachMetadata(null, null, null, null, null, this);
    }
}
