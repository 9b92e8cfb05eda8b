/*
 * Returns the host activity's ViewModelStore, so favorites view models are shared with the
 * activity rather than scoped to the fragment. It requires an attached fragment.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.favorites.FavoritesFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;



public final class FavoritesStoreFetcher extends Lambda implements Function0 {
    public final Fragment fragment;

    public FavoritesStoreFetcher(FavoritesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
