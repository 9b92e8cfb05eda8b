/*
 * Duplicate of ActivityOwnerStoreSupplier: each call reads the activity's default creation extras
 * at that moment through requireActivity, which throws if the fragment is not attached.
 */
package app.layers;

import com.esri.mapping.tools.layers.LayersFragment;

public final class ActivityOwnerStoreSupplierAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ActivityOwnerStoreSupplierAlt(LayersFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
