package app.submit;

import androidx.fragment.app.p_2;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.d1_2;
import androidx.lifecycle.q_2;

import ce.j_2;
import ce.k_2;

import rd.e_2;

/**
 * Chooses the owner's default factory, falling back to the fragment's own factory.
 */
public final class ViewModelFactoryProvider extends k_2 implements be.a_2 {
    public final p_2 fragment;
    public final e_2 lazyOwner;

    public ViewModelFactoryProvider(p_2 fragment, e_2 lazyOwner) {
        super(0);
        this.fragment = fragment;
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object r() {
        q_2 factoryOwner;
        d1_2 owner = ad.e_2.h(this.lazyOwner);
        if (owner instanceof q_2) {
            factoryOwner = (q_2) owner;
        } else {
            factoryOwner = null;
        }
        b1_2.b_2 defaultViewModelProviderFactory = null;
        if (factoryOwner != null) {
            defaultViewModelProviderFactory = factoryOwner.d();
        }
        if (defaultViewModelProviderFactory == null) {
            // Covers an owner that is not q_2 or whose factory is null.
            defaultViewModelProviderFactory = this.fragment.d();
        }
        // Fails fast if neither source provided a factory.
        j_2.d(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
