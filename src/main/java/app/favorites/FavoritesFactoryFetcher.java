package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.favorites.FavoritesFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default creation extras paired with the shared store. Requires the
 * fragment to be attached.
 */
public final class FavoritesFactoryFetcher extends Lambda implements Function0 {
    public final Fragment fragment;

    public FavoritesFactoryFetcher(FavoritesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
