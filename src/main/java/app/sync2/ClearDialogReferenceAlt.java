package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class ClearDialogReferenceAlt extends ce.k_2 implements be.a_2 {
    public final SyncFragment fragment;

    public ClearDialogReferenceAlt(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override
    public final Object r() {
        // Does the same as ClearDialogReference: it drops the fragment's hold on the dialog.
        this.fragment.dialog = null;
        return rd.o_2.a;
    }
}
