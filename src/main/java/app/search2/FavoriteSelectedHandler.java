/*
 * Runs when a favorite is chosen on the search screen. It fills the activity-scoped
 * FavoriteItemState with the favorite, the search view model's data source cast to MainViewModel,
 * and pending set to true. It then launches SetupSearchRoutine in the fragment's lifecycle scope.
 * SegueViewModelFactory kind 2 reads those three fields to build FavoriteDetailsViewModel and then
 * clears them, and all three are written before the coroutine starts.
 */
package app.search2;

import androidx.lifecycle.ViewModelLazy;
import app.editing.CoroutineLauncher;
import app.favorites.FavoriteItemState;
import app.favorites2.FavoriteItem;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import kotlin.Unit;

public final class FavoriteSelectedHandler extends Lambda implements Function1 {
    public final PlaceSearchFragment fragment;

    public FavoriteSelectedHandler(PlaceSearchFragment placeSearchFragment) {
        super(1);
        this.fragment = placeSearchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        FavoriteItem favoriteItem = (FavoriteItem) obj;
        Intrinsics.checkNotNullParameter(favoriteItem, "favoriteItem");
        // The class token lets createViewModelLazy find or create FavoriteItemState in the
        // activity's store.
        KClass segueClass = Reflection.getOrCreateKotlinClass(FavoriteItemState.class);
        PlaceSearchFragment fragment = this.fragment;
        // Activity-scoped segue that hands the favorite over to the details screen.
        kotlin.Lazy segue = FragmentViewModelLazyKt.createViewModelLazy(fragment, segueClass, new ViewModelStoreSupplier(fragment), new FragmentStoreSupplier(fragment), new DefaultFactorySupplier(fragment));
        ((FavoriteItemState) segue.getValue()).favoriteItem = favoriteItem;
        // Each getValue on the Lazy returns the same cached instance, so all three writes land on
        // one object.
        FavoriteItemState value = (FavoriteItemState) segue.getValue();
        PlaceSearchFragment.Companion companion = PlaceSearchFragment.Companion;
        // The cast throws ClassCastException if the data source is not a MainViewModel.
        value.mainViewModel = (MainViewModel) fragment.getSearchViewModel().getDataSource();
        ((FavoriteItemState) segue.getValue()).pending = true;
        // Launched only after every field is set; the lifecycle scope cancels the routine when the
        // fragment is destroyed.
        CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), null, null, (scope, continuation) -> new SetupSearchRoutine(fragment).invoke((kotlin.coroutines.Continuation) continuation), 3);
        return Unit.INSTANCE;
    }
}
