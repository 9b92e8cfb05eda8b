package tracking2;

@vd.e_2(c = "com.esri.tracks.UploadService$isUploadingFlow$1", f = "UploadService.kt", l = {}, m = "invokeSuspend")
public final class IsUploadingFlowCombiner extends vd.i_2 implements be.r_2 {
    public boolean uploadInProgress;
    public boolean retryPending;
    public boolean hasPendingUploads;

    public IsUploadingFlowCombiner(td.d_2<? super IsUploadingFlowCombiner> continuation) {
        super(4, (td.d_2) continuation);
    }

    // Receives the three latest flag values and builds a fresh instance per combination so state
    // is never shared between emissions.
    @Override
    public final Object n(Object bool, Object bool2, Object bool3, Object continuation) {
        IsUploadingFlowCombiner combiner = new IsUploadingFlowCombiner((td.d_2) continuation);
        combiner.uploadInProgress = (Boolean) bool;
        combiner.retryPending = (Boolean) bool2;
        combiner.hasPendingUploads = (Boolean) bool3;
        return combiner.y(rd.o_2.a);
    }

    @Override
    public final Object y(Object obj) {
        ad.e_2.i0(obj);
        // Reports uploading if any of the three flags is set; it is false only when all are false.
        return (this.uploadInProgress || this.retryPending || this.hasPendingUploads);
    }
}
