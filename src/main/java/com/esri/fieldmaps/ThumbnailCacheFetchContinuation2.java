package com.esri.fieldmaps;

import continuations.ResumeHandle;
import coroutineimpl.ContinuationBase;
import coroutineimpl.DebugInfo;

@DebugInfo(
   c = "com.esri.fieldmaps.ThumbnailCache",
   f = "ThumbnailCache.kt",
   l = {110},
   m = "fetchImageForUsername"
)
public final class ThumbnailCacheFetchContinuation2 extends ContinuationBase {
   public Object result;
   public int label;
   public final ThumbnailCache cache;

   public ThumbnailCacheFetchContinuation2(ThumbnailCache cache, ResumeHandle<? super ThumbnailCacheFetchContinuation2> continuation) {
      super((ResumeHandle) continuation);
      this.cache = cache;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption. On re-entry, the null arguments leave this
      // continuation as the only carrier of state.
      this.label |= Integer.MIN_VALUE;
      return this.cache.fetchImageForUsername(null, null, this);
   }
}
