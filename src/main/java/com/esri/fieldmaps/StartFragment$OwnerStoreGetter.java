/*
 * Forces the owner Lazy, casts the value to ViewModelStoreOwner and returns that owner's
 * ViewModelStore, so the store follows whichever owner the Lazy yields.
 */
package com.esri.fieldmaps;

public final class StartFragment$OwnerStoreGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy ownerLazy;

    public StartFragment$OwnerStoreGetter(kotlin.Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
