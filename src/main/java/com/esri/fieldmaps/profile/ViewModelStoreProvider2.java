/*
 * Returns the view-model store of a lazily resolved owner, so a view model created with it is
 * scoped to that owner.
 */
package com.esri.fieldmaps.profile;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider2 extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public ViewModelStoreProvider2(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        // The cast throws if the Lazy resolves to something that is not a ViewModelStoreOwner.
        return ((androidx.lifecycle.ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
    }
}
