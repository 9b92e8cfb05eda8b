/*
 * Coroutine body that removes one attachment from a feature being edited. It deletes the
 * attachment through the popup attachment manager, drops the item from the live list of attachment
 * items and posts a confirmation message as an event. create and invoke copy the editor and item
 * into a new instance and run it at once, and the body never suspends.
 */
package app.editing;

import com.esri.arcgisruntime.mapping.popup.PopupAttachmentManager;
import com.esri.fieldmaps.R;
import popup.attachments.AttachmentItem;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem$removeAttachment$1", f = "EditFeatureAttachmentsItem.kt", l = {}, m = "invokeSuspend")
public final class RemoveAttachmentAction extends SuspendLambda implements Function2<Object, Object, Object> {

        public final EditFeatureAttachmentsItem editor;

        public final AttachmentItem item;

        public RemoveAttachmentAction(EditFeatureAttachmentsItem editFeatureAttachmentsItem, AttachmentItem attachmentItem, Continuation<? super RemoveAttachmentAction> continuation) {
            super(2, (Continuation) continuation);
            this.editor = editFeatureAttachmentsItem;
            this.item = attachmentItem;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // The scope argument is ignored; only the editor, the item and the new continuation
            // carry over.
            return (Continuation<Unit>) (Continuation) new RemoveAttachmentAction(this.editor, this.item, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((RemoveAttachmentAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows a failure the coroutine was resumed with, before anything is deleted.
            ResultKt.throwOnFailure(obj);
            PopupAttachmentManager attachmentManager = this.editor.attachmentManager;
            // The attachment manager is changed first, and the displayed list is updated
            // afterwards.
            attachmentManager.deleteAttachment(this.item.attachment);
            androidx.lifecycle.MutableLiveData attachmentItems = this.editor.getAttachmentItems();
            List list = (List) attachmentItems.getValue();
            // minus removes only the first element equal to the item and returns a new list, so
            // observers see a fresh value. A null current list is treated as empty, which yields
            // an empty list. Example: [a, b, a] minus a gives [b, a].
            attachmentItems.setValue(kotlin.collections.CollectionsKt.minus((Iterable) (list == null ? EmptyList.INSTANCE : list), this.item));
            String string = this.editor.context.getString(R.string.removed_attachment_snackbar_message);
            // Guards against a null string coming back from the platform call.
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026achment_snackbar_message)");
            CoroutineLauncher.postEvent(this.editor.getAttachmentNameRequests(), string);
            return Unit.INSTANCE;
        }
}
