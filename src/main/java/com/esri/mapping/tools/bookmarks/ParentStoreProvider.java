/*
 * Casts the fragment from its provider to ViewModelStoreOwner, so the lazy wrapping it yields the
 * owner whose store scopes the bookmarks view model; a result that is not an owner throws
 * ClassCastException.
 */
package com.esri.mapping.tools.bookmarks;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ParentStoreProvider extends Lambda implements Function0 {

    public final Function0 fragmentProvider;

    public ParentStoreProvider(FragmentProvider use) {
        super(0);
        fragmentProvider = use;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) fragmentProvider.invoke();
    }
}
