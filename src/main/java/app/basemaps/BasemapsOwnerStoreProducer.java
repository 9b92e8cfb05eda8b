/*
 * Used when a view model is created, supplying creation extras taken from the hosting activity
 * rather than from the fragment itself.
 */
package app.basemaps;

import com.esri.fieldmaps.basemaps.BasemapsFragment;

/**
 * Returns the activity's default view model creation extras.
 */
public final class BasemapsOwnerStoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public BasemapsOwnerStoreProducer(BasemapsFragment basemapsFragment) {
        super(0);
        this.fragment = basemapsFragment;
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException from requireActivity if the fragment is not attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
