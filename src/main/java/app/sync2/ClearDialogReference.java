package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class ClearDialogReference extends ce.k_2 implements be.a_2 {
    public final SyncFragment fragment;

    public ClearDialogReference(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override // be.a_2
    public final Object r() {
        // Drops the fragment's hold on the dialog; the fragment must treat a null dialog as none
        // shown.
        this.fragment.dialog = null;
        return rd.o_2.a;
    }
}
