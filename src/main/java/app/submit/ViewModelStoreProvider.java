/*
 * Forces the shared owner Lazy and returns that owner's ViewModelStore, where the created
 * ViewModel is kept. The cast throws ClassCastException if the Lazy holds something else.
 */
package app.submit;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;


public final class ViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Lazy lazyOwner;

    public ViewModelStoreProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
    }
}
