/*
 * Continuation for ThumbnailCache.fetchImagesForUsernames, with fields for the cache, portal, key,
 * iterator and current username, plus label to record where execution resumes. Resuming stores the
 * result and re-enters the fetch with this object.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.portal.Portal;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.ThumbnailCache", f = "ThumbnailCache.kt", l = {77}, m = "fetchImagesForUsernames")
public final class ThumbnailCacheFetchContinuation extends ContinuationImpl {
    public ThumbnailCache thisCache;
    public Portal portal;
    public String cacheKey;
    public Iterator iterator;
    public String username;
    public Object result;
    public int label;
    public final ThumbnailCache cache;

    public ThumbnailCacheFetchContinuation(ThumbnailCache thumbnailCache, Continuation<? super ThumbnailCacheFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.cache = thumbnailCache;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label flags a resume; fetchImagesForUsernames is then re-entered
        // with null for its other arguments and this object, carrying the result stored just
        // above, as its continuation.
        this.label |= Integer.MIN_VALUE;
        return ThumbnailCache.fetchImagesForUsernames(this.cache, null, null, null, this);
    }
}
