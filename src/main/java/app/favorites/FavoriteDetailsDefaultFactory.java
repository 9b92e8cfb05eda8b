/*
 * Returns the host activity's default ViewModel provider factory on each call, so favorite-details
 * view models are built the way the activity would build them. requireActivity throws when the
 * fragment is detached.
 */
package app.favorites;

import androidx.fragment.app.Fragment;

import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FavoriteDetailsDefaultFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public FavoriteDetailsDefaultFactory(FavoriteDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
