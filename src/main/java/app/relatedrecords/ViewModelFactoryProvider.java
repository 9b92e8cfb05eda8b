/*
 * Supplies the hosting activity's default ViewModelProvider.Factory, so view models requested
 * through it are built by the activity's factory. requireActivity throws IllegalStateException
 * when the fragment is detached.
 */
package app.relatedrecords;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(RelatedElementsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
