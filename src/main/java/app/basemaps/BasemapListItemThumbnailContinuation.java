/*
 * Carries the paused state of BasemapListItem.fetchBitmap. When the awaited value arrives,
 * invokeSuspend records it and calls fetchBitmap again with this same object, so the method
 * continues where it stopped.
 */
package app.basemaps;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.basemaps.BasemapListItem", f = "BasemapListItem.kt", l = {101}, m = "fetchThumbnail")
public final class BasemapListItemThumbnailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BasemapListItem listItem;
    public Object result;
    public int label;

    public BasemapListItemThumbnailContinuation(BasemapListItem basemapListItem, kotlin.coroutines.Continuation<? super BasemapListItemThumbnailContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.listItem = basemapListItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumption, which is the flag a
        // suspend function tests before reusing a passed-in continuation instead of wrapping it.
        this.label |= Integer.MIN_VALUE;
        return this.listItem.fetchBitmap(this);
    }
}
