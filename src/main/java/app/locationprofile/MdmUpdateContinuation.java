package app.locationprofile;

@vd.e_2(c = "com.esri.fieldmaps.profile.locationprofile.MdmLocationProfilesHandler", f = "MdmLocationProfilesHandler.kt", l = { 62, 70 }, m = "updateLocationProfilesFromMdm")
public final class MdmUpdateContinuation extends vd.c_2 {
    public Object result;
    public int label;
    public LocationProfileUpdater handler;

    public final LocationProfileUpdater owner;

    public MdmUpdateContinuation(LocationProfileUpdater mdmLocationProfilesHandler, td.d_2<? super MdmUpdateContinuation> completion) {
        super((td.d_2) completion);
        this.owner = mdmLocationProfilesHandler;
    }

    @Override
    public final Object y(Object result) {
        this.result = result;
        // Setting the sign bit tells the suspending method that it is resuming with this
        // continuation, not starting fresh.
        label |= Integer.MIN_VALUE;
        // The null arguments are ignored on resume; state is read from this continuation.
        return owner.updateLocationProfilesFromMdm(null, null, null, null, null, this);
    }
}
