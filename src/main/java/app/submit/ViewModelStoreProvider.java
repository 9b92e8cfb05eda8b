package app.submit;

import androidx.activity.result.d_2;

import ce.k_2;

import rd.e_2;

/**
 * Yields the view-model store of the lazily resolved owner, resolving that owner on first use.
 */
public final class ViewModelStoreProvider extends k_2 implements be.a_2 {
    public final e_2 lazyOwner;

    public ViewModelStoreProvider(e_2 lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object r() {
        return d_2.b(lazyOwner, "owner.viewModelStore");
    }
}
