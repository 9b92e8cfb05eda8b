/*
 * Gives the same result as ViewModelExtrasProvider: the lazily resolved owner's default creation
 * extras when it implements HasDefaultViewModelProviderFactory and supplies them, otherwise
 * CreationExtras.Empty, so callers never receive null extras.
 */
package com.esri.fieldmaps.profile;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider2 extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelExtrasProvider2(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Reading the Lazy resolves the owner on first use, not when this provider is constructed.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        // A null result, from a plain store owner or from null extras, becomes the empty extras.
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
