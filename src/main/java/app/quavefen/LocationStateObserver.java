package app.quavefen;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;

import ce.j_2;

/**
 * Same behaviour as ShareStatusObserver: mode 0 gives the accuracy and any other mode gives the
 * status text, recomputed from the owner.
 */
public final class LocationStateObserver implements i0_2 {
    public final int mode;
    public final f0_2 result;
    public final QuaveFenViewModel2 owner;
    
    public LocationStateObserver(f0_2 result, QuaveFenViewModel2 owner, int mode) {
        this.mode = mode;
        this.result = result;
        this.owner = owner;
    }
    
    @Override
    public final void i(Object obj) {
        int mode = this.mode;
        QuaveFenViewModel2 owner = this.owner;
        h0_2 result = (h0_2) this.result;
        switch (mode) {
            case 0:
                j_2.e(result, "$this_apply");
                j_2.e(owner, "this$0");
                result.k(QuaveFenViewModel2.formatAccuracy(owner));
                break;
            default:
                j_2.e(result, "$this_apply");
                j_2.e(owner, "this$0");
                result.k(QuaveFenViewModel2.locationStatusText(owner));
                break;
        }
    }
}
