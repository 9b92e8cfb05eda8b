package app.sync2;

import com.esri.fieldmaps.sync.SyncFragment;

public final class FragmentViewModelStoreGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public FragmentViewModelStoreGetter(SyncFragment syncFragment) {
        super(0);
        this.fragment = syncFragment;
    }

    @Override
    public final Object invoke() {
        // Reads the creation extras from the hosting activity, so it fails if the fragment is not attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
