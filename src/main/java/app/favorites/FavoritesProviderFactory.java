/*
 * Returns the host activity's default ViewModel provider factory on each call, for creating
 * favorites view models. It requires an attached fragment, or requireActivity throws.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.favorites.FavoritesFragment;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FavoritesProviderFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public FavoritesProviderFactory(FavoritesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
