/*
 * Continuation state for a suspending permission check on an attachments item. When resumed it
 * stores the incoming result, sets the sign bit on label and calls back into checkVideoPermission
 * with itself, so that method can continue from where it suspended.
 */
package app.editing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem", f = "EditFeatureAttachmentsItem.kt", l = {446}, m = "confirmWriteExternalStoragePermissions")
public final class ConfirmPermissionsContinuation extends ContinuationImpl {

        public EditFeatureAttachmentsItem attachmentsItem;

        // Value the continuation was resumed with, kept for the resumed method.
        public Object result;

        // State-machine position of the suspended method; the high bit is added on each
        // resumption.
        public int label;

        public final EditFeatureAttachmentsItem owner;

        public ConfirmPermissionsContinuation(EditFeatureAttachmentsItem editFeatureAttachmentsItem, Continuation<? super ConfirmPermissionsContinuation> continuation) {
            super((Continuation) continuation);
            this.owner = editFeatureAttachmentsItem;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Flags the continuation as resumed
            this.label |= Integer.MIN_VALUE;
            return this.owner.checkVideoPermission(this);
        }

}
