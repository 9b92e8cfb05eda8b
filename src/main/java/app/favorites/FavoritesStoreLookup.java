/*
 * Returns the host activity's ViewModelStore, so view models scoped to it outlive the favorites
 * fragment. requireActivity throws when the fragment is detached.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.favorites.FavoritesFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;



public final class FavoritesStoreLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public FavoritesStoreLookup(FavoritesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
