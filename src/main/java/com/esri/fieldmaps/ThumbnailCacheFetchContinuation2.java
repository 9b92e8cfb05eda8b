/*
 * Continuation for fetchImageForUsername on the captured cache. When resumed, it records the
 * incoming result, flags label, and calls the function again with null for both arguments and
 * itself as the continuation.
 */
package com.esri.fieldmaps;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.esri.fieldmaps.ThumbnailCache",
   f = "ThumbnailCache.kt",
   l = {110},
   m = "fetchImageForUsername"
)
public final class ThumbnailCacheFetchContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;
   public final ThumbnailCache cache;

   public ThumbnailCacheFetchContinuation2(ThumbnailCache cache, Continuation<? super ThumbnailCacheFetchContinuation2> continuation) {
      super((Continuation) continuation);
      this.cache = cache;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label marks this entry as a resumption, following the Kotlin convention.
      this.label |= Integer.MIN_VALUE;
      return this.cache.fetchImageForUsername(null, null, this);
   }
}
