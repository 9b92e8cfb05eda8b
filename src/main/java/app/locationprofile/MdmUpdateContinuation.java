/*
 * Resumption state for updateLocationProfiles on LocationProfileUpdater, keeping the last result,
 * a label and a handler slot between suspensions.
 */
package app.locationprofile;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.MdmLocationProfilesHandler", f = "MdmLocationProfilesHandler.kt", l = { 62, 70 }, m = "updateLocationProfilesFromMdm")
public final class MdmUpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public LocationProfileUpdater handler;

    public final LocationProfileUpdater owner;

    public MdmUpdateContinuation(LocationProfileUpdater mdmLocationProfilesHandler, kotlin.coroutines.Continuation<? super MdmUpdateContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = mdmLocationProfilesHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets the sign bit of label and keeps its low bits, so
        // label 1 becomes 0x80000001; the call then re-enters updateLocationProfiles with this
        // object and null for the other five arguments.
        label |= Integer.MIN_VALUE;
        return owner.updateLocationProfiles(null, null, null, null, null, this);
    }
}
