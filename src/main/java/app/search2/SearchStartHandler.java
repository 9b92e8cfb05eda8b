/*
 * Handles a Unit event from the search screen. It sets the activity-scoped FavoriteItemState's
 * mainViewModel to the search view model's data source, then launches showFavorites in the
 * fragment's lifecycle scope. Unlike FavoriteSelectedHandler, it leaves favoriteItem and pending
 * untouched.
 */
package app.search2;

import app.editing.CoroutineLauncher;
import app.favorites.FavoriteItemState;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import kotlin.Unit;

public final class SearchStartHandler extends Lambda implements Function1 {
    public final PlaceSearchFragment fragment;

    public SearchStartHandler(PlaceSearchFragment placeSearchFragment) {
        super(1);
        this.fragment = placeSearchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        KClass segueClass = Reflection.getOrCreateKotlinClass(FavoriteItemState.class);
        PlaceSearchFragment fragment = this.fragment;
        // Store, extras and factory all come from the activity, so this resolves the same
        // FavoriteItemState instance that FavoriteSelectedHandler fills.
        FavoriteItemState value = (FavoriteItemState) FragmentViewModelLazyKt.createViewModelLazy(fragment, segueClass, new ViewModelStoreSupplier(fragment), new FragmentStoreLookup(fragment), new FragmentFactorySupplier(fragment)).getValue();
        PlaceSearchFragment.Companion companion = PlaceSearchFragment.Companion;
        value.mainViewModel = (MainViewModel) fragment.getSearchViewModel().getDataSource();
        // Launched after mainViewModel is set, so showFavorites runs with that value in place.
        CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null, (scope, continuation) -> ShowFavoritesContinuationKt.showFavorites(fragment, (kotlin.coroutines.Continuation) continuation), 3);
        return Unit.INSTANCE;
    }
}
