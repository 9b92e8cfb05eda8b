/*
 * Coroutine body that fires the attachment item's attachment request event once and completes; it
 * has no suspension points.
 */
package app.editing;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The choose-file action: posts the attachment request, for which the editor opens the file
 * chooser.
 */
@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem$addMedia$chooseFile$1$1", f = "EditFeatureAttachmentsItem.kt", l = {}, m = "invokeSuspend")
public final class ResetAttachmentPicker extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Captured item whose attachment requests are triggered; create copies it into each new
    // instance.
    public final EditFeatureAttachmentsItem attachmentsItem;

    public ResetAttachmentPicker(EditFeatureAttachmentsItem editFeatureAttachmentsItem, Continuation<? super ResetAttachmentPicker> continuation) {
        super(2, (Continuation) continuation);
        this.attachmentsItem = editFeatureAttachmentsItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Creates a fresh instance for this scope and continuation, then runs its body at once.
        return ((ResetAttachmentPicker) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ResetAttachmentPicker(this.attachmentsItem, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with one, so the request is not fired
        // in that case.
        ResultKt.throwOnFailure(obj);
        CoroutineLauncher.trigger(this.attachmentsItem.getAttachmentRequests());
        return Unit.INSTANCE;
    }
}
