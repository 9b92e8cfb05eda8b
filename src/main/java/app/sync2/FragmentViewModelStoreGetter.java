package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class FragmentViewModelStoreGetter extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public FragmentViewModelStoreGetter(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override
    public final Object r() {
        // Reads the store from the hosting activity, so it fails if the fragment is not attached.
        return this.fragment.a0().g();
    }
}
