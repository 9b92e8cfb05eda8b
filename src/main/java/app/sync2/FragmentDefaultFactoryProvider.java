package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class FragmentDefaultFactoryProvider extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public FragmentDefaultFactoryProvider(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override
    public final Object r() {
        // Supplies the activity's default factory, not the fragment's own.
        return j2.h_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
