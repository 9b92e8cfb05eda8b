/*
 * Supplies the CreationExtras used when a ViewModel is created for the lazily resolved store
 * owner. It uses the owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
 */
package app.submit;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class DefaultCreationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Lazy lazyOwner;

    public DefaultCreationExtrasProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;
        // getValue resolves the shared Lazy, creating the owner on first use. The store and
        // factory providers receive the same Lazy, so all three work with one owner.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.lazyOwner.getValue());
        HasDefaultViewModelProviderFactory owner2 = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (owner2 != null) {
            hasDefaultViewModelProviderFactory = owner2;
        }
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        if (defaultViewModelCreationExtras == null) {
            // This fallback also covers a factory owner whose default extras come back null.
            return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
    }
}
