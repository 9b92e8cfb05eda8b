package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class ActivityViewModelStoreProvider extends ce.k_2 implements be.a_2 {
    public final androidx.fragment.app.p_2 fragment;

    public ActivityViewModelStoreProvider(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override
    public final Object r() {
        // Gets the activity's view-model store, so models fetched through it are shared by every
        // fragment of that activity.
        return c0.c_2.a(this.fragment, "requireActivity().viewModelStore");
    }
}
