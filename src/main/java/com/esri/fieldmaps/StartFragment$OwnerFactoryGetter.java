package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StartFragment$OwnerFactoryGetter extends ce.k_2 implements be.a_2 {
    public final Fragment fragment;
    public final rd.e_2 ownerLazy;

    public StartFragment$OwnerFactoryGetter(Fragment fragment, rd.e_2 lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    /**
     * Prefers the owner's default factory; if the owner has none or returns null, uses the
     * fragment's own default factory.
     */
    @Override
    public final Object r() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner findOwner = ad.e_2.h(this.ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (findOwner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) findOwner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        if (!(hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
            return factory;
        }
        // This fallback requires a non-null result; the check on the next line fails otherwise.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        ce.j_2.d(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
