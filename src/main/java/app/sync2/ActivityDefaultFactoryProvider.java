package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class ActivityDefaultFactoryProvider extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ActivityDefaultFactoryProvider(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override
    public final Object r() {
        // Supplies the activity's default factory, which pairs with the activity-scoped store
        // above.
        return j2.h_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
