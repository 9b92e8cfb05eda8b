/*
 * Coroutine body that sets the owning EditFeatureAttachmentsItem's isEditing flag to true each
 * time it runs with an emitted list. invoke builds a fresh instance through create for every call
 * and runs it at once, so no state carries from one run to the next.
 */
package app.editing;

import java.util.List;

import app.featureutils.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.fieldmaps.editing.EditFeatureAttachmentsItem$_attachments$1$1", f = "EditFeatureAttachmentsItem.kt", l = {}, m = "invokeSuspend")
public final class AttachmentsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditFeatureAttachmentsItem item;

    public AttachmentsCollector(EditFeatureAttachmentsItem item, Continuation<? super AttachmentsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.item = item;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((AttachmentsCollector) (Object) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AttachmentsCollector(item, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the resume value carries an exception, so the flag is set
        // only on a normal resume, never on a failed one.
        ResultKt.throwOnFailure(obj);
        item.isEditing = true;
        return Unit.INSTANCE;
    }
}
