/*
 * Supplies the hosting activity's ViewModelStore, so view models obtained with it are shared by
 * that activity's fragments and live as long as the activity's store. requireActivity throws when
 * the fragment is detached.
 */
package app.relatedrecords;

import androidx.fragment.app.Fragment;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(RelatedElementsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
