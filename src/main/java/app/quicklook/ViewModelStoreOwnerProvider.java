/*
 * Forwards each invoke to the wrapped FragmentOwnerProvider and returns its fragment; the fragment
 * uses this as the initializer of its owner lazy.
 */
package app.quicklook;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public ViewModelStoreOwnerProvider(FragmentOwnerProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return this.ownerProvider.invoke();
    }
}
