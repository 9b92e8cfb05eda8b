/*
 * Returns the host activity's default ViewModel provider factory, so favorites view models are
 * created as the activity would create them. requireActivity throws when the fragment is detached.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.favorites.FavoritesFragment;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FavoritesDefaultFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public FavoritesDefaultFactory(FavoritesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
