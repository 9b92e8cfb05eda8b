/*
 * Continuation object for the camera-permission suspend call on an EditFeatureAttachmentsItem.
 * When resumed, it stores the outcome and re-enters checkCameraPermission with itself, so that
 * method can carry on from where it suspended.
 */
package app.editing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem", f = "EditFeatureAttachmentsItem.kt", l = 482, m = "confirmCameraPermissions") public final class ConfirmCameraPermissionsContinuation extends ContinuationImpl {
    public final EditFeatureAttachmentsItem item; public EditFeatureAttachmentsItem L$0; public int label; public Object result;
    public ConfirmCameraPermissionsContinuation(EditFeatureAttachmentsItem editFeatureAttachmentsItem, Continuation<? super ConfirmCameraPermissionsContinuation> continuation) {
        super((Continuation) continuation);
        this.item = editFeatureAttachmentsItem;
    }
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets the suspend method tell that it is being resumed with
        // this existing continuation, so it does not treat the call as a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.item.checkCameraPermission(this);
    }
}
