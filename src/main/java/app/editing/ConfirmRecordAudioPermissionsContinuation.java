/*
 * Continuation object for the record-audio confirmation on an EditFeatureAttachmentsItem. When
 * resumed, it keeps the outcome in result and re-enters checkStoragePermission, passing itself so
 * that method can continue its suspended work.
 */
package app.editing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem", f = "EditFeatureAttachmentsItem.kt", l = 464, m = "confirmRecordAudioPermissions") public final class ConfirmRecordAudioPermissionsContinuation extends ContinuationImpl {
    public final EditFeatureAttachmentsItem item;
    public EditFeatureAttachmentsItem L$0; public int label; public Object result;
    public ConfirmRecordAudioPermissionsContinuation(EditFeatureAttachmentsItem editFeatureAttachmentsItem, Continuation<? super ConfirmRecordAudioPermissionsContinuation> continuation) {
        super((Continuation) continuation);
        this.item = editFeatureAttachmentsItem;
    }
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resume rather than a first call, so the called method
        // reuses this continuation and its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.item.checkStoragePermission(this);
    }
}
