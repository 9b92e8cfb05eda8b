/*
 * Returns the fragment it was built with, and ViewModelStoreOwnerSupplier uses that fragment as
 * the view model's owner.
 */
package com.esri.fieldmaps.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentSupplier extends Lambda implements Function0 {
    public final Fragment owner;

    public OwnerFragmentSupplier(Fragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
