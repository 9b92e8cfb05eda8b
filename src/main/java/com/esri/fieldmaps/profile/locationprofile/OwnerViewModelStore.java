/*
 * Returns the ViewModelStore of the owner held in a lazy, resolving the lazy on first call; a
 * value that is not an owner fails the cast.
 */
package com.esri.fieldmaps.profile.locationprofile;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStore extends Lambda implements Function0 {

    public final Lazy owner;

    public OwnerViewModelStore(final Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {

        return ((androidx.lifecycle.ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }

}
