/*
 * Returns the ViewModelStore of the owner held in the shared lazy, resolving that lazy on the
 * first call; the cast throws if the lazy holds anything other than a store owner.
 */
package com.esri.mapping.tools.bookmarks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;


public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy lazy;

    public ViewModelStoreProvider(Lazy use) {
        super(0);
        lazy = use;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
    }
}
