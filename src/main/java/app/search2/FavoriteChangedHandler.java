package app.search2;

import app.favorites2.FavoriteItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import kotlin.Unit;

/**
 * Removes a favorite swiped away on the search screen and rebuilds the favorites list shown there.
 */
public final class FavoriteChangedHandler extends Lambda implements Function1 {
    public final PlaceSearchFragment fragment;

    public FavoriteChangedHandler(PlaceSearchFragment placeSearchFragment) {
        super(1);
        this.fragment = placeSearchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FavoriteItem favoriteItem = (FavoriteItem) obj;
        Intrinsics.checkNotNullParameter(favoriteItem, "favoriteItem");
        PlaceSearchFragment placeSearchFragment = this.fragment;
        placeSearchFragment.favoriteStore.removeFavorite(favoriteItem);
        PlaceSearchViewModel searchViewModel = placeSearchFragment.getSearchViewModel();
        // The favorites section is rebuilt without the removed favorite.
        searchViewModel.getFavoritesSection().setValue(searchViewModel.assembleFavoritesSection());
        return Unit.INSTANCE;
    }
}
