/*
 * View model behind the identify result list, built by IdentifyViewModelFactory from IdentifySegue
 * state. It holds the identify location and the main view model, plus the signed-in user's
 * favorites manager and settings. Observers in the fragment feed it the current results and fill
 * headerText and sections. It acts as the selection listener for all three row kinds and turns
 * each selection into a one-shot event on a matching LiveData for the fragment to consume.
 * Construction also starts a favorites watcher in the view model scope.
 */
package resultlist;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.UserService;
import kotlin.collections.EmptyList;
import app.editing.CoroutineLauncher;
import app.favorites2.FavoriteItem;
import app.favorites2.FavoritesManager;
import app.identify2.IdentifySections;
import app.encoding.ViewModelScopeKt;
import app.search2.PlaceResultItem;
import app.settings3.SettingsRepository;
import app.ui.ConsumableEvent;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IdentifyViewModel extends AndroidViewModel implements FavoriteItem.Listener, PlaceResultItem.PlaceResultItemListener, IdentifyResultItem.ItemSelectionListener {
    public final Point location;
    /**
     * Copied from the segue's pending flag at creation; it is not used within this class itself.
     */
    public final boolean useLocation;
    public final LiveData<IdentifySections> identifyResults;
    public final MainViewModel repository;
    public final FavoritesManager favoritesRepo;
    public final SettingsRepository account;
    public final MutableLiveData<ConsumableEvent<FavoriteItem>> selectedFavorite;
    /**
     * Like the other ...Data fields, this is the same LiveData object as the field above it.
     */
    public final MutableLiveData selectedFavoriteData;
    public final MutableLiveData<ConsumableEvent<IdentifyResultItem>> selectedItem;
    public final MutableLiveData selectedItemData;
    public final MutableLiveData<ConsumableEvent<PlaceResultItem>> selectedSearchItem;
    public final MutableLiveData selectedSearchItemData;
    /**
     * Starts as an empty list so observers never see null before the first build.
     */
    public final MutableLiveData<List<IdentifyResultListFragment.Section>> sections;
    public final MutableLiveData sectionsData;
    public final MutableLiveData<String> headerText;
    /**
     * Receives IdentifySections holders forwarded from the fragment; the sections observer
     * switches to each new holder it sees.
     */
    public final MutableLiveData<IdentifySections> currentResults;

    public IdentifyViewModel(Application application, Point point, boolean z, MutableLiveData liveData, MainViewModel mainViewModel) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(liveData, "identifyResults");
        this.location = point;
        this.useLocation = z;
        this.identifyResults = liveData;
        this.repository = mainViewModel;
        UserService userService = UserService.INSTANCE;
        User currentUser = UserService.getCurrentUser();
        // Construction needs a signed-in user and throws IllegalArgumentException otherwise.
        if (currentUser == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        this.favoritesRepo = currentUser.favoritesManager;
        // The user is looked up again rather than reused, so each lookup must find a signed-in
        // user for construction to succeed.
        User currentUser2 = UserService.getCurrentUser();
        if (currentUser2 == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        this.account = currentUser2.getUserSettings();
        this.selectedFavorite = new MutableLiveData<>();
        this.selectedFavoriteData = this.selectedFavorite;
        this.selectedItem = new MutableLiveData<>();
        this.selectedItemData = this.selectedItem;
        this.selectedSearchItem = new MutableLiveData<>();
        this.selectedSearchItemData = this.selectedSearchItem;
        this.sections = new MutableLiveData<>(kotlin.collections.CollectionsKt.emptyList());
        this.sectionsData = this.sections;
        this.headerText = new MutableLiveData<>();
        this.currentResults = new MutableLiveData<>();
        // The watcher runs in the view model scope and is cancelled when the view model is
        // cleared.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, (scope, continuation) -> new FavoritesSectionWatcher(this).invoke(continuation), 3);
    }

    @Override
    public final void onRemoved(FavoriteItem favoriteItem) {
        // Removals need no handling here (the list offers none); the call only checks for null.
        Intrinsics.checkNotNullParameter(favoriteItem, "favoriteItem");
    }

    @Override
    public final void onItemSelected(PlaceResultItem placeResultItem) {
        Intrinsics.checkNotNullParameter(placeResultItem, "locationSearchListItem");
        // Wrapped as an event so a selection is handled once even if the observer is reattached.
        CoroutineLauncher.postEvent(this.selectedSearchItem, placeResultItem);
    }

    @Override
    public final void onItemSelected(IdentifyResultItem identifyResultItem) {
        // Unlike the other listener methods, the argument is not checked for null before posting.
        CoroutineLauncher.postEvent(this.selectedItem, identifyResultItem);
    }

    @Override
    public final void onUpdated(FavoriteItem favoriteItem) {
        // A tapped favourite row (FavoriteItemBinding calls onUpdated) is the selection event that the
        // fragment listens to.
        CoroutineLauncher.postEvent(this.selectedFavorite, favoriteItem);
    }
}
