/*
 * Merges three boolean upload signals into one flag that is true while any of them is true. Each
 * invoke call builds a new instance, copies the three values into its fields and evaluates them at
 * once, so an instance is never reused across emissions.
 */
package tracking2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.tracks.UploadService$isUploadingFlow$1", f = "UploadService.kt", l = {}, m = "invokeSuspend")
public final class IsUploadingFlowCombiner extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    public boolean uploadInProgress;
    public boolean retryPending;
    public boolean hasPendingUploads;

    public IsUploadingFlowCombiner(kotlin.coroutines.Continuation<? super IsUploadingFlowCombiner> continuation) {
        super(4, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object bool, Object bool2, Object bool3, Object continuation) {
        IsUploadingFlowCombiner combiner = new IsUploadingFlowCombiner((kotlin.coroutines.Continuation) continuation);
        combiner.uploadInProgress = (Boolean) bool;
        combiner.retryPending = (Boolean) bool2;
        combiner.hasPendingUploads = (Boolean) bool3;
        return combiner.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: false, true, false gives true; only false, false, false gives false.
        return (this.uploadInProgress || this.retryPending || this.hasPendingUploads);
    }
}
