/*
 * Holds the state of a suspended Kotlin coroutine call across its suspension points. The fields
 * keep its locals, result holds the value it resumes with, and label marks where it resumes. When
 * resumed, invokeSuspend stores the result, sets the top bit of label, and re-enters
 * companion.updateMetadata with null arguments and this object as its continuation.
 */
package com.esri.mapping.tools.location;

import com.esri.arcgisruntime.data.ArcGISFeature;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state of the suspending attachMetadata call of GNSSMetadata.Companion.
 */
@DebugMetadata(
        c = "com.esri.mapping.tools.location.GNSSMetadata$Companion",
        f = "GNSSMetadata.kt",
        l = {302, 310, 414, 416},
    m = "attachMetadata"
)
public final class AttachMetadataContinuation extends ContinuationImpl {
    public GNSSMetadata.Companion receiver;
    public ArcGISFeature feature;
    public List metadataList;
    public List features;
    public Object previousFeature;
    public Object currentFeature;
    public Object result;
    public int label;
    public final GNSSMetadata.Companion companion;
    public AttachMetadataContinuation(GNSSMetadata.Companion companion, Continuation<? super AttachMetadataContinuation> continuation) {
        super((Continuation) continuation);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.companion.updateMetadata(null, null, null, null, null, this);
    }
}
