/*
 * Runs the favourite details and the identify results inside a real bottom sheet hosted by a
 * Robolectric activity, filled the way the map screen fills them. A user is signed in with fresh
 * settings through MapScreenSetup. The map screen's MainViewModel comes from
 * MapScreenSetup.allocate, and only the fields the screens read are set by reflection. After
 * showing a destination or running an action, each test idles the main looper, because navigation
 * and the posted LiveData updates run there. tearDown clears the published user and cancels the
 * shared scope, so neither carries into the next test.
 */
package com.esri.fieldmaps.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.esri.fieldmaps.MapScreenSetup.allocate;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserService;
import app.actions.ActionItem;
import app.databinding2.BaseListBinding;
import app.favorites.FavoriteItemState;
import app.favorites2.FavoriteItem;
import app.favorites2.FavoritesManager;
import app.map.MapSettingsResolver;
import app.map.MapViewDelegate;
import app.settings3.SettingsRepository;
import app.ui.ConsumableEvent;
import app.ui.DataBindingListAdapter;

import com.esri.account.settings.Favorite;
import com.esri.agsutilities.SimplePoint;
import com.esri.agsutilities.SimpleSpatialReference;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.mapping.view.MapSketchEditor;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.arcgisruntime.tasks.geocode.LocatorTask;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.TemplatePickerArgs;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import resultlist.IdentifySegue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A favourite's details in the map screen's sheet, opened as the map screen opens them (the activity's
 * FavoriteItemState, then the details graph in the bottom sheet): its name, address and coordinates show with
 * its actions, and "Collect here" asks for the template picker to collect at the favourite's point. A favourite
 * tapped in the identify results asks the map screen for those details; one deleted from them is no longer kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreGraphic.class, ShadowCoreDictionary.class, ShadowCoreElement.class})
public class FavoriteDetailsFragmentTest {
    // Robolectric's application, used for strings and for the views handed to actions.
    private final Application app = RuntimeEnvironment.getApplication();
    // With the unconfined dispatcher, coroutines started in this scope begin at once on the
    // calling thread. The scope is cancelled in tearDown.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        // UserService is reached through static calls, so a user left published here would still
        // be signed in for the next test.
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    // getDeclaredField looks only at the class it is called on. An inherited field must be named
    // with its declaring class, which is why mapScreen passes MapViewModel for most fields. A
    // misspelt name throws NoSuchFieldException.
    private static void set(Object owner, Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    private SettingsRepository signIn() throws ReflectiveOperationException {
        // The string names this test's fresh settings. The helper returns the signed-in user's
        // settings repository, which the delete test changes and reads back.
        return MapScreenSetup.signInWithFreshSettings(app, "favorite-details-test", scope).getUserSettings();
    }

    /** The map screen's view model as the details read it: no map loaded yet, in a map view that shows none. */
    private static MainViewModel mapScreen(MutableLiveData<ConsumableEvent<TemplatePickerArgs>> pickerEvent) throws ReflectiveOperationException {
        // Fields left unset keep whatever allocate leaves in them, so any further field the
        // details start to read has to be added here.
        MainViewModel map = allocate(MainViewModel.class);
        set(map, MainViewModel.class, "showTemplatePickerEvent", pickerEvent);
        set(map, MainViewModel.class, "gpsEnabled", new MutableLiveData<>(true));
        set(map, app.map.MapViewModel.class, "collectionSettings", allocate(MapSettingsResolver.class));
        set(map, app.map.MapViewModel.class, "locatorTask", allocate(LocatorTask.class));
        set(map, app.map.MapViewModel.class, "map", new MutableLiveData<>());
        set(map, app.map.MapViewModel.class, "outsideMapEvent", new MutableLiveData<>());
        set(map, app.map.MapViewModel.class, "graphicsOverlays", Collections.emptyList());
        set(map, app.map.MapViewModel.class, "pendingSelections", new LinkedHashMap<>());
        // The view model's mapView is a Kotlin delegated property. Its value lives in the
        // delegate's ObservableProperty "value" field, and the delegate sits in the generated
        // mapView$delegate field, so all three objects are wired by hand.
        MapView mapView = allocate(MapView.class);
        set(mapView, MapView.class, "mViewImpl", allocate(MapSketchEditor.class));
        MapViewDelegate mapViewDelegate = new MapViewDelegate(map);
        set(mapViewDelegate, kotlin.properties.ObservableProperty.class, "value", mapView);
        set(map, app.map.MapViewModel.class, "mapView$delegate", mapViewDelegate);
        return map;
    }

    /** Shows the favourite's details in the sheet as MainFragment.openFavoriteDetails does; their view's binding. */
    private BaseListBinding openDetails(MainViewModel map, FavoriteItem favorite) {
        // The activity is taken through resume so that fragment transactions commit into a started
        // host.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        // The theme is set before any sheet layout inflates, so those layouts can resolve the
        // app's theme attributes.
        activity.setTheme(R.style.Theme_FieldMaps);
        BottomSheetFragment sheet = new BottomSheetFragment();
        // commitNow adds the sheet synchronously, so its controller exists before showDestination
        // is called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet, "sheet").commitNow();
        // The details read the favourite and the map view model from this activity-scoped
        // FavoriteItemState, so it is filled before the destination is shown.
        FavoriteItemState state = new ViewModelProvider(activity).get(FavoriteItemState.class);
        state.favoriteItem = favorite;
        state.mainViewModel = map;
        state.pending = false;
        sheet.getSheetController().showDestination(R.navigation.favorites_details_navigation);
        // Navigation is posted to the main looper. Without this idle, find would return null.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The details fragment is nested inside the sheet's child fragment manager, so the search
        // goes through every level of managers.
        FavoriteDetailsFragment details = find(activity.getSupportFragmentManager());
        assertNotNull(details);
        BaseListBinding binding = DataBindingUtil.getBinding(details.requireView());
        assertNotNull(binding);
        // Flushes pending data binding, so the text views hold their values before the assertions
        // read them.
        binding.executePendingBindings();
        return binding;
    }

    @SuppressWarnings("unchecked")
    private static List<ActionItem> actions(BaseListBinding binding) {
        // The cast assumes the list's adapter is a DataBindingListAdapter of ActionItem. Any other
        // adapter throws ClassCastException here.
        return ((DataBindingListAdapter<ActionItem>) binding.list.getAdapter()).getCurrentList();
    }

    // Depth-first search that returns the first match: each fragment is checked, then its own
    // child manager. Returns null when nothing matches.
    private static FavoriteDetailsFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof FavoriteDetailsFragment) return (FavoriteDetailsFragment) fragment;
            FavoriteDetailsFragment child = find(fragment.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }

    @Test
    public void aFavouritesDetailsShowAndCollectHereStartsACollectionAtItsPoint() throws ReflectiveOperationException {
        // Only the signed-in state is needed here. The returned settings go unused.
        signIn();
        MutableLiveData<ConsumableEvent<TemplatePickerArgs>> pickerEvent = new MutableLiveData<>();
        MainViewModel map = mapScreen(pickerEvent);

        // x is the longitude and y the latitude in WGS84, matching the label "34.05 N 117.19 W".
        Point point = new Point(-117.19, 34.05, SpatialReferences.getWgs84());
        FavoriteItem favorite = new FavoriteItem();
        favorite.getName().setValue("North gate");
        favorite.getAddress().setValue("1 Gate Road");
        favorite.getLabel().setValue("34.05 N 117.19 W");
        favorite.getLocation().setValue(point);
        favorite.getGraphic().setGeometry(point);

        BaseListBinding binding = openDetails(map, favorite);
        // once the sheet settled, the details zoomed to the favourite: it lies outside the map, which says so
        assertNotNull(map.getOutsideMapEvent().getValue());
        // The bindings' field names do not follow their roles: the name shows in emptyText, the
        // address in titleText and the label in subtitleText.
        assertEquals("North gate", binding.emptyText.getText().toString());
        assertEquals("1 Gate Road", binding.titleText.getText().toString());
        assertEquals("34.05 N 117.19 W", binding.subtitleText.getText().toString());

        List<ActionItem> actions = actions(binding);
        List<String> titles = new ArrayList<>();
        for (ActionItem action : actions) titles.add(action.title);
        assertEquals(app.getString(R.string.collect_here_title), titles.get(0));
        // Exactly four actions. The delete test depends on this order, because it reads the delete
        // action at index 3.
        assertEquals(4, titles.size());

        // A plain View in the application context is enough to run the action.
        actions.get(0).execute(new View(app));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ConsumableEvent<TemplatePickerArgs> request = pickerEvent.getValue();
        assertNotNull(request);
        TemplatePickerArgs picker = request.getContentIfNotHandled();
        // The picker's loader must carry this same map view model, which is why assertSame is used
        // rather than equality.
        assertSame(map, picker.getLoader().mapViewModel);
        // No history is handed to the picker.
        assertNull(picker.getHistory());
        // the feature of the template picked starts at the favourite's point, with nothing copied, not at the device's location
        assertSame(point, map.getDrawMode().sourceGeometry);
        assertNull(map.getDrawMode().sourceFeature);
        assertFalse(map.getDrawMode().attributesOnly);
        assertFalse(map.getEditSession().getStartAtDeviceLocation());
    }

    @Test
    public void aFavouriteDeletedFromItsDetailsIsNoLongerOneOfTheUsersFavourites() throws ReflectiveOperationException {
        SettingsRepository settings = signIn();
        // One favourite saved at WKID 4326 (WGS84) with the same coordinates as the first test.
        // The current user's FavoritesManager is expected to load it.
        settings.setFavorites(Collections.singletonList(new Favorite("North gate", new SimplePoint(-117.19, 34.05, new SimpleSpatialReference(4326)))));
        FavoritesManager favorites = UserService.getCurrentUser().favoritesManager;
        // the user's favourites load on the main thread
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Exactly one item has loaded from the settings, and that item is the one the details
        // open.
        assertEquals(1, favorites.getItems().size());
        FavoriteItem favorite = favorites.getItems().get(0);
        // as the favourites list leaves it: its address and coordinates looked up
        favorite.getAddress().setValue("1 Gate Road");
        favorite.getLabel().setValue("34.05 N 117.19 W");

        BaseListBinding binding = openDetails(mapScreen(new MutableLiveData<>()), favorite);
        // Index 3 matches the four-action order checked in the first test. The title assertion
        // guards that index.
        ActionItem delete = actions(binding).get(3);
        assertEquals(app.getString(R.string.favorites_delete_action), delete.title);
        delete.execute(new View(app));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The favourite must be gone from both the in-memory manager and the persisted settings.
        assertTrue(favorites.getItems().isEmpty());
        assertTrue(settings.getFavorites().isEmpty());
    }

    @Test
    public void aFavouriteTappedInTheIdentifyResultsAsksTheMapScreenForItsDetails() throws ReflectiveOperationException {
        signIn();
        // Only showFavoriteEvent is set, because a tapped favourite is expected to reach nothing
        // else on the map screen.
        MainViewModel map = allocate(MainViewModel.class);
        MutableLiveData<ConsumableEvent<FavoriteItem>> favoriteEvent = new MutableLiveData<>();
        set(map, MainViewModel.class, "showFavoriteEvent", favoriteEvent);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        BottomSheetFragment sheet = new BottomSheetFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet, "sheet").commitNow();
        // as the map screen shows an identify's results
        IdentifySegue segue = new ViewModelProvider(activity).get(IdentifySegue.class);
        // The segue must hold the map screen before the results destination is created, since the
        // results fragment reads it from this activity-scoped IdentifySegue.
        segue.setSelected(map);
        sheet.getSheetController().showDestination(R.navigation.identify_results_navigation);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        IdentifyResultListFragment results = findResults(activity.getSupportFragmentManager());
        assertNotNull(results);

        FavoriteItem favorite = new FavoriteItem();
        favorite.getName().setValue("North gate");
        // what a favourite row does when tapped (FavoriteItemBinding: its listener's onUpdated)
        results.getViewModel().onUpdated(favorite);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ConsumableEvent<FavoriteItem> request = favoriteEvent.getValue();
        assertNotNull(request);
        // The event must carry the very item that was tapped, so the map screen opens details for
        // that instance.
        assertSame(favorite, request.getContentIfNotHandled());
    }

    // The same nested depth-first search as find, but for the identify results fragment.
    private static IdentifyResultListFragment findResults(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof IdentifyResultListFragment) return (IdentifyResultListFragment) fragment;
            IdentifyResultListFragment child = findResults(fragment.getChildFragmentManager());
            if (child != null) return child;
        }
        return null;
    }
}
