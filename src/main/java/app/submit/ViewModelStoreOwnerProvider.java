package app.submit;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

/**
 * Returns whatever the wrapped provider yields, cast to ViewModelStoreOwner; a non-matching owner fails with
 * ClassCastException.
 */
public final class ViewModelStoreOwnerProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 ownerFragmentProvider;

    public ViewModelStoreOwnerProvider(OwnerFragmentProvider ownerFragmentProvider) {
        super(0);
        this.ownerFragmentProvider = ownerFragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.ownerFragmentProvider.invoke();
    }
}
