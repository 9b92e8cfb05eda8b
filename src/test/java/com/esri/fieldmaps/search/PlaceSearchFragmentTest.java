package com.esri.fieldmaps.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.esri.fieldmaps.MapScreenSetup.allocate;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.UserService;
import app.editing.CoroutineLauncher;
import app.map.MapViewModel;
import app.scanner.viewmodel.BarcodeResult;
import app.scanner.viewmodel.BarcodeResultViewModel;
import app.search2.RecentSearchItem;
import app.search2.SearchQueryHolder;
import app.settings3.SettingsRepository;
import app.settings3.SharedPreferenceSerializedProperty;
import com.esri.account.User;
import com.esri.agsutilities.RecentSearch;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The place search sheet (job: search the map), opened as the map screen opens it: the activity's
 * search segue holds the map's view model and the bottom sheet shows places_navigation, whose start is
 * PlaceSearchFragment. Typing a query lists what matches it; with no map loaded yet (no locator), that
 * is the user's recent searches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreGraphicsOverlay.class, ShadowCoreVector.class})
public class PlaceSearchFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    private org.robolectric.android.controller.ActivityController<AppCompatActivity> controller;

    @After
    public void tearDown() {
        // the search's view model goes with the activity before its user does
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = MapViewModel.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private MainViewModel map;
    private SearchQueryHolder segue;
    private BottomSheetFragment sheet;

    private PlaceSearchFragment openSearch(List<RecentSearch> recents) throws ReflectiveOperationException {
        User user = MapScreenSetup.signedInUser(app, "place-search-test", scope);
        SettingsRepository settings = user.getUserSettings();
        ((SharedPreferenceSerializedProperty<List<RecentSearch>>) settings.recentSearches).setValue(settings, recents, SettingsRepository.PROPERTIES[7]);
        UserService.publishUser(user);

        map = allocate(MainViewModel.class);
        set(map, "map", new MutableLiveData<>(null));
        set(map, "searchResultsOverlay", new GraphicsOverlay());
        set(map, "coordinateResultsOverlay", new GraphicsOverlay());

        controller = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume();
        AppCompatActivity activity = controller.get();
        activity.setTheme(R.style.Theme_FieldMaps);
        sheet = new BottomSheetFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // as the map screen's Search item does
        segue = new ViewModelProvider(activity).get(SearchQueryHolder.class);
        segue.setSelected(map);
        sheet.getSheetController().showDestination(R.navigation.places_navigation);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_container_view);
        PlaceSearchFragment search = (PlaceSearchFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(search);
        return search;
    }

    /** The list's rows once it holds count of them (the sections are flattened off the main thread). */
    private static List<?> rows(PlaceSearchFragment search, int count) throws InterruptedException {
        RecyclerView list = search.requireView().findViewById(R.id.placeSearchRecyclerView);
        ListAdapter<?, ?> adapter = (ListAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < 300 && adapter.getCurrentList().size() != count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return adapter.getCurrentList();
    }

    @Test
    public void typingAQueryListsTheRecentSearchesThatMatchIt() throws ReflectiveOperationException, InterruptedException {
        PlaceSearchFragment search = openSearch(List.of(new RecentSearch("Main Street", null), new RecentSearch("Harbour", null)));

        // nothing typed: the recent searches under their header
        List<?> rows = rows(search, 3);
        assertEquals(3, rows.size());

        search.searchView.setQuery("main", false);
        shadowOf(Looper.getMainLooper()).idle();

        rows = rows(search, 2);
        assertEquals(2, rows.size());
        assertTrue(rows.get(1) instanceof RecentSearchItem);
        assertEquals("Main Street", ((RecentSearchItem) rows.get(1)).title);
        // while a query is typed, a recent search shows as a plain search row
        RecyclerView list = search.requireView().findViewById(R.id.placeSearchRecyclerView);
        assertEquals(R.layout.simple_search_list_item, list.getAdapter().getItemViewType(1));
    }

    @Test
    public void aSearchHandedOverByTheMapScreenFillsTheSearchBoxOnce() throws ReflectiveOperationException {
        PlaceSearchFragment search = openSearch(List.of(new RecentSearch("Main Street", null), new RecentSearch("Harbour", null)));

        // the map screen's search event hands its query to the open sheet
        segue.queryFlow.setValue("harbour");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("harbour", search.searchView.getQuery().toString());
        assertEquals("harbour", search.getSearchViewModel().getSearchString().getValue());
        // submitted, the query is taken: the segue holds none for the next opening
        assertNull(segue.queryFlow.getValue());
        assertFalse(search.searchView.hasFocus());
    }

    @Test
    public void theSearchResultsShowOnTheMapWhileTheSearchIsOpenAndHideWithTheSheet() throws ReflectiveOperationException {
        PlaceSearchFragment search = openSearch(List.of());
        assertTrue(map.getSearchResultsOverlay().isVisible());
        assertTrue(map.getCoordinateResultsOverlay().isVisible());

        // the sheet tells the screen it is hidden
        search.bottomSheetHelper.stateCallback.invoke(BottomSheetBehavior.STATE_HIDDEN);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(map.getSearchResultsOverlay().isVisible());
        assertFalse(map.getCoordinateResultsOverlay().isVisible());
    }

    @Test
    public void theCancelButtonClosesTheSearchSheet() throws ReflectiveOperationException {
        PlaceSearchFragment search = openSearch(List.of());
        assertEquals(R.navigation.places_navigation, sheet.getSheetController().getTargetId());

        search.requireView().findViewById(R.id.cancelSearchButton).performClick();
        // the search box lets go of the keyboard first
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));

        // at the sheet's first page, back closes the sheet: no graph shows
        assertTrue(sheet.getSheetController().getTargetId() != R.navigation.places_navigation);
        assertFalse(sheet.isSheetShown());
    }

    @Test
    public void theCloseButtonHidesTheSearchSheet() throws ReflectiveOperationException {
        PlaceSearchFragment search = openSearch(List.of());
        assertTrue(sheet.isSheetShown());

        search.requireView().findViewById(R.id.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sheet.isSheetShown());
    }

    @Test
    public void theSearchMenuOffersTheTagAndBarcodeSearches() throws ReflectiveOperationException {
        PlaceSearchFragment search = openSearch(List.of());
        app.databinding2.PlaceSearchBinding binding = androidx.databinding.DataBindingUtil.getBinding(search.requireView());

        // the search box's menu button, as the binding wires it
        binding.clearIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(search.getPopup());
        android.view.Menu menu = search.getPopup().getMenu();
        assertEquals(2, menu.size());
        assertEquals(app.getString(R.string.rfid_popupmenu_item), menu.getItem(0).getTitle().toString());
        assertEquals(app.getString(R.string.barcode_popupmenu_item), menu.getItem(1).getTitle().toString());
    }

    @Test
    public void aScannedBarcodeBecomesTheSearch() throws ReflectiveOperationException {
        PlaceSearchFragment search = openSearch(List.of(new RecentSearch("Hydrant 42", null)));
        NavHostFragment host = (NavHostFragment) sheet.getChildFragmentManager().findFragmentById(R.id.bottom_sheet_container_view);

        // CameraX as the app's build configures it (its camera2 implementation), once per run
        try {
            androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(androidx.camera.camera2.Camera2Config.defaultConfig());
        } catch (IllegalStateException alreadyConfigured) {
            // an earlier test of this run configured it
        }
        // the camera may be used: the sheet opens the scanner (the main looper run only until it does: with CameraX
        // ready from an earlier test, the scanner's view would bind the camera, which Robolectric doesn't have)
        CoroutineLauncher.postEvent(search.getSearchViewModel().getBarcodeGrantedState(), kotlin.Unit.INSTANCE);
        for (int i = 0; i < 100 && host.getNavController().getCurrentDestination().getId() != R.id.barcodeScannerFragment; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(R.id.barcodeScannerFragment, host.getNavController().getCurrentDestination().getId());

        // the scanner hands its code back through the activity's result model and closes
        BarcodeResultViewModel results = new ViewModelProvider(search.requireActivity()).get(BarcodeResultViewModel.class);
        results.onResult.invoke(new BarcodeResult.BarcodeData("hydrant 42"));
        host.getNavController().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("hydrant 42", search.searchView.getQuery().toString());
        assertEquals("hydrant 42", search.getSearchViewModel().getSearchString().getValue());
        // taken once: a later scan doesn't come back here
        assertNull(results.onResult);
    }
}
