package renleno;

import com.esri.fieldmaps.renleno.RenleNoFragment;

/**
 * Resume state for the suspending close of the line trace fragment.
 */
@vd.e_2(c = "com.esri.fieldmaps.renleno.RenleNoFragment", f = "RenleNoFragment.kt", l = { 118 }, m = "close")
public final class CloseContinuation extends vd.c_2 {
    public RenleNoFragment fragment;
    public int label;
    public Object result;
    public final RenleNoFragment owner;

    public CloseContinuation(RenleNoFragment owner, td.d_2<? super CloseContinuation> completion) {
        super((td.d_2) completion);
        this.owner = owner;
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the resumed call it is continuing from this frame rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return RenleNoFragment.resetMapState(this.owner, this);
    }
}
