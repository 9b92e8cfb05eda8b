package app.submit;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.q_2;

import ce.k_2;

import rd.e_2;

/**
 * Uses the owner's default creation extras when it supplies them, otherwise the empty default.
 */
public final class DefaultCreationExtrasProvider extends k_2 implements be.a_2 {
    public final e_2 lazyOwner;

    public DefaultCreationExtrasProvider(e_2 lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object r() {
        q_2 hasDefaultViewModelProviderFactory = null;
        d1_2 owner = ad.e_2.h(this.lazyOwner);
        q_2 owner2 = owner instanceof q_2 ? (q_2) owner : null;
        if (owner2 != null) {
            hasDefaultViewModelProviderFactory = owner2;
        }
        y1.a_2 defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.g() : null;
        if (defaultViewModelCreationExtras == null) {
            // Fallback when the owner has no default factory interface or returns null extras.
            return y1.a_2.a_3.b;
        }
        return defaultViewModelCreationExtras;
    }
}
