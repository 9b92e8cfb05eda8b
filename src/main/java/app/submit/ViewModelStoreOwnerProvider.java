package app.submit;

import androidx.lifecycle.d1_2;

import ce.k_2;

/**
 * Returns whatever the wrapped provider yields, cast to d1_2; a non-matching owner fails with
 * ClassCastException.
 */
public final class ViewModelStoreOwnerProvider extends k_2 implements be.a_2 {
    public final be.a_2 ownerFragmentProvider;

    public ViewModelStoreOwnerProvider(OwnerFragmentProvider ownerFragmentProvider) {
        super(0);
        this.ownerFragmentProvider = ownerFragmentProvider;
    }

    @Override
    public final Object r() {
        return (d1_2) this.ownerFragmentProvider.r();
    }
}
