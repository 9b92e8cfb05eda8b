/*
 * Zero-argument function returning the hosting activity's default ViewModel factory for the
 * feature sheet fragment; requireActivity throws if the fragment is not attached.
 */
package app.editing;

import androidx.fragment.app.Fragment;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeatureSheetViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FeatureSheetViewModelFactoryProvider(final FeatureSheetFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
