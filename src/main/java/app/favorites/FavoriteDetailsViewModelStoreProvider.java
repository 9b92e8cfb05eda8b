/*
 * Returns the host activity's ViewModelStore, so view models taken through it are shared with the
 * activity and outlive the favorite details fragment. It throws before attachment, via
 * requireActivity.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;



public final class FavoriteDetailsViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FavoriteDetailsViewModelStoreProvider(FavoriteDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
