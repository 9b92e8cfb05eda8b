package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class FragmentViewModelStoreProvider extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public FragmentViewModelStoreProvider(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override
    public final Object r() {
        // This is activity-scoped despite the class name, because it reads the store from
        // requireActivity().
        return c0.c_2.a(this.fragment, "requireActivity().viewModelStore");
    }
}
