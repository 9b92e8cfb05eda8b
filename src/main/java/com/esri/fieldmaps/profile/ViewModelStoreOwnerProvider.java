/*
 * Turns the fragment provider into a supplier of ViewModelStoreOwner. Each call invokes the
 * wrapped provider and casts its result, which holds because every Fragment is a store owner. It
 * seeds the lazy that the device list's store and extras providers share.
 */
package com.esri.fieldmaps.profile;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {

    public final Function0 provider;

    public ViewModelStoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        provider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) provider.invoke();
    }

}
