/*
 * Tests for the map view model's popup callbacks, built on a MainViewModel made by allocate rather
 * than its constructor, with only the fields each test needs written in by reflection through set.
 * setUp fills the application, three popup events and popupHandler, and each test either calls the
 * callbacks directly or shows a navigation graph in a bottom sheet on an activity from
 * sheetOnAnActivity. Results are read from the view model's ConsumableEvent live data through
 * taken, which first drains the main looper. Tests that sign a user in publish it through
 * UserService, and tearDown clears it and cancels the shared coroutine scope.
 */
package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.allocate;
import static com.esri.fieldmaps.MapScreenSetup.find;
import static com.esri.fieldmaps.MapScreenSetup.set;
import static com.esri.fieldmaps.MapScreenSetup.sheetOnAnActivity;
import static com.esri.fieldmaps.MapScreenSetup.signedInUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.actions.ActionListEvent;
import app.popup.PopupContainerViewModel;
import app.binding2.PopupSheetBinding;
import app.map.MapNavigationMode;
import app.popup.PopupHistory;
import app.popup.PopupViewModel;
import app.popup.expression.PopupExpressionManagerCache;
import app.portal.FieldSelection;
import app.soldania.FeatureQuery;
import app.ui.ConsumableEvent;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;


import androidx.lifecycle.ViewModelProvider;

import app.account.UserService;

import com.esri.account.User;
import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;
import com.esri.popupui.PopupContainerFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import resultlist.IdentifyResultItem;
import resultlist.IdentifySegue;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The map's popup callbacks (MainViewModel.popupHandler, the first commit's MainPopupCallbacks): what the popup screens ask
 * for reaches the map screen's events, and a map graphic's popup gets its pin icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreGraphic.class, ShadowCorePopup.class,
        ShadowCorePopupDefinition.class, ShadowCoreDictionary.class, ShadowCoreElement.class, ShadowCoreVector.class})
public class MainPopupCallbacksTest {
    // The Robolectric application, handed to the view model as its AndroidViewModel application
    // and used to resolve the strings and drawables the assertions expect.
    private final Application app = RuntimeEnvironment.getApplication();
    // Unconfined dispatcher: a coroutine started on this scope runs on the caller's thread until
    // it first suspends; tearDown cancels it so the signed-in user's work stops with the test.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    // Rebuilt before each test, so events consumed in one test never reach the next.
    private MainViewModel map;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // No constructor runs, so every field not written here starts as null or zero.
        map = allocate(MainViewModel.class);
        set(AndroidViewModel.class, map, "application", app);
        // The three events the callbacks post to; left null, taken would fail on them.
        for (String event : new String[] {"relatedElementPopupEvent", "soldaNiaResultsEvent", "soldaNiaPopupEvent"}) {
            set(MainViewModel.class, map, event, new MutableLiveData<>());
        }
        set(MainViewModel.class, map, "popupHandler", new MainPopupCallbacks(map));
    }

    @After
    public void tearDown() {
        // Clears any user a test published, so the next test starts with none signed in.
        UserService.publishUser(null);
        // A null cause cancels with a default cancellation exception.
        CoroutineScopeKt.cancel(scope, null);
    }

    // Drains the main looper so values posted from other threads have landed, then consumes the
    // event: null when nothing was posted or the event was already taken, so a second call on the
    // same event returns null.
    private static <T> T taken(LiveData<ConsumableEvent<T>> event) {
        // Without this idle, a postValue still queued on the looper would leave getValue stale.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ConsumableEvent<T> value = event.getValue();
        return value == null ? null : value.getContentIfNotHandled();
    }

    @Test
    public void aSearchResultsPopupOpenedFromTheMapShowsInTheSheetWithItsPin() throws Exception {
        // The popup sheet reads the current user; its expression cache is set by hand and shares
        // the test's scope.
        User user = signedInUser(app, "polyline2-test", scope);
        set(User.class, user, "popupExpressionManagerCache", new PopupExpressionManagerCache(app, scope));
        UserService.publishUser(user);
        // what the popup sheet reads of the map: its events and the utility network (none)
        for (Class<?> type = MainViewModel.class; type != androidx.lifecycle.ViewModel.class; type = type.getSuperclass()) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                // Static fields and fields already set, such as the events from setUp, are left as
                // they are.
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers()) && field.get(map) == null
                        && field.getType().isAssignableFrom(MediatorLiveData.class)) {
                    field.set(map, new MediatorLiveData<>());
                }
            }
        }
        set(app.map.MapViewModel.class, map, "soldaNiaController", kotlin.LazyKt.lazy(() -> null));
        // The bottom sheet hosting the popup graph, on its own activity.
        BottomSheetFragment sheet = sheetOnAnActivity();
        androidx.fragment.app.FragmentActivity activity = sheet.requireActivity();

        // as MainFragment.showPopupInSheet hands a tapped search result's popup to the popup graph
        Graphic searchResult = new Graphic();
        // This flag is what makes the callbacks hand back the search-result pin.
        searchResult.getAttributes().put("isSearchResult", true);
        searchResult.getAttributes().put("name", "North gate");
        Popup popup = new Popup(searchResult);
        // The {name} placeholder is filled from the graphic's attribute, giving "Found: North
        // gate".
        popup.getPopupDefinition().setTitle("Found: {name}");
        // Taken from the activity's provider so the popup graph's fragments get this same
        // instance; its fields must be filled before the destination is shown.
        PopupViewModel segue = new ViewModelProvider(activity).get(PopupViewModel.class);
        segue.mapViewModel = map;
        segue.popupHistory = new PopupHistory(popup, null);
        segue.navigationMode = MapNavigationMode.ZoomTo;
        segue.locationFix = new MutableLiveData<>();
        segue.unitSystem = new MutableLiveData<>();
        segue.popupCallbacks = map.popupHandler;
        // Showing the destination queues fragment transactions; the idle below runs them so the
        // container exists.
        sheet.getSheetController().showDestination(R.navigation.popup_navigation);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        PopupContainerFragment container = find(activity.getSupportFragmentManager(), PopupContainerFragment.class);
        assertNotNull(container);
        assertSame(map.popupHandler, container.getViewModel().getCallbacks());
        PopupSheetBinding binding = DataBindingUtil.getBinding(container.requireView());
        // the sheet shows the popup's title, and its image is the pin the map's callbacks give a search result
        // (the popup loads in the background)
        for (int i = 0; i < 100 && (binding.secondaryButton.getIcon() == null || binding.footerText.getText().length() == 0); i++) {
            // The popup loads in the background: up to 100 rounds of 20 ms, about 2 s, each
            // followed by an idle and executePendingBindings to push bound values into the views.
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            binding.executePendingBindings();
        }
        assertEquals("Found: North gate", binding.footerText.getText().toString());
        android.graphics.drawable.Drawable pin = binding.secondaryButton.getIcon();
        assertNotNull(pin);
        // The icon is a bitmap drawn from this resource, so their widths match.
        assertEquals(app.getDrawable(R.drawable.ic_pin_search_result_bottomsheet).getIntrinsicWidth(), pin.getIntrinsicWidth());
    }

    @Test
    public void aPopupOpenedFromTheRelatedRecordsOrTheNetworkResultsIsShownByTheMapScreen() {
        PopupContainerViewModel.PopupCallbacks callbacks = map.popupHandler;
        Popup feature = new Popup(new Graphic());
        PopupHistory history = new PopupHistory(feature, null);

        // the related records screen's navigator opens a record's popup over the feature's
        Popup record = new Popup(new Graphic());
        // push posts NavigateToPopupArgs with the record as popup and the feature's history as
        // previousPopup.
        new RelationshipCallbacks(map, map).push(record, history);
        NavigateToPopupArgs shown = taken(map.getRelatedElementPopupEvent());
        assertSame(record, shown.popup);
        assertSame(history, shown.previousPopup);

        // an association's features are listed in the network results; a tapped result's popup shows
        FeatureQuery query = continuation -> null;
        MutableLiveData<Boolean> location = new MutableLiveData<>();
        // The lambda forwards each popup it is given to the callbacks' onPopupHidden; the test
        // expects that to end on soldaNiaPopupEvent.
        popup.details.PopupDetailsCallback listener = (shownPopup, shownHistory) -> callbacks.onPopupHidden(shownPopup, shownHistory);
        // bindPopup posts an ImportMarkupRequest carrying the query, popup, view model, location,
        // history and listener unchanged, each checked by identity below.
        callbacks.bindPopup(feature, query, map, location, new MutableLiveData<>(), history, listener);
        MainViewModel.ImportMarkupRequest results = taken(map.getSoldaNiaResultsEvent());
        assertSame(query, results.operation);
        assertSame(feature, results.popup);
        assertSame(history, results.history);
        assertSame(map, results.mapViewModel);
        assertSame(location, results.location);
        assertSame(listener, results.listener);
        Popup result = new Popup(new Graphic());
        results.listener.onPopupUpdated(result, history);
        NavigateToPopupArgs resultShown = taken(map.getSoldaNiaPopupEvent());
        assertSame(result, resultShown.popup);
        assertSame(history, resultShown.previousPopup);
        // The related-records event was consumed earlier, so null here means the result's popup
        // was not posted there as well.
        assertNull(taken(map.getRelatedElementPopupEvent()));
    }

    @Test
    public void severalWaysToCopyAFeatureAreOfferedAsAListWhileTheActionsWait() throws ReflectiveOperationException {
        set(MainViewModel.class, map, "actionBusy", new MutableLiveData<>(true));
        set(MainViewModel.class, map, "actionListEvent", new MutableLiveData<>());
        // Two modes in this order; the list's item titles must keep it.
        ArrayList<CopyMode> modes = new ArrayList<>(Arrays.asList(CopyMode.Attributes, CopyMode.All));
        // The feature is only handed on; the assertions never read it.
        FeatureListClickHandler copy = new FeatureListClickHandler(map, modes, allocate(ArcGISFeature.class),
                new FieldSelection.Unspecified(), null);

        // the popup's copy row tapped (not the map's actions bar): the modes are listed, in order, to pick one
        copy.invoke(new View(app));
        // Invoking the row turns actionBusy from true to false while the list is offered.
        assertEquals(Boolean.FALSE, map.getActionBusy().getValue());
        ActionListEvent choices = taken(map.getActionListEvent());
        assertEquals(Arrays.asList(app.getString(R.string.copy_attributes_title), app.getString(R.string.copy_all_title)),
                Arrays.asList(choices.items.get(0).title, choices.items.get(1).title));
        // The list has no heading.
        assertNull(choices.title);
        // closing the list lets the popup's edit and copy actions be used again
        choices.onDismiss.invoke();
        // Dismissing the list sets actionBusy back to true.
        assertEquals(Boolean.TRUE, map.getActionBusy().getValue());
    }

    @Test
    public void aResultTappedInTheIdentifyResultsOpensItsPopup() throws ReflectiveOperationException {
        // the identify results belong to the signed-in user (their favourites show among them)
        User user = signedInUser(app, "polyline2-test", scope);
        UserService.publishUser(user);
        // The results screen posts its navigation here; the test reads it through taken.
        MutableLiveData<ConsumableEvent<MapNavigation>> navigation = new MutableLiveData<>();
        set(MainViewModel.class, map, "navigationEvent", navigation);
        BottomSheetFragment sheet = sheetOnAnActivity();
        androidx.fragment.app.FragmentActivity activity = sheet.requireActivity();
        // as the map screen shows the results of an identify that found several popups
        IdentifySegue segue = new ViewModelProvider(activity).get(IdentifySegue.class);
        // The identify results are tied to this view model before the sheet shows them.
        segue.setSelected(map);
        sheet.getSheetController().showDestination(R.navigation.identify_results_navigation);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        IdentifyResultListFragment results = find(activity.getSupportFragmentManager(), IdentifyResultListFragment.class);
        assertNotNull(results);

        // what a result row does when tapped (ListItemBinding: its selection listener)
        Popup popup = new Popup(new Graphic());
        // A row with only its popup field set, since selection reads nothing else.
        IdentifyResultItem row = allocate(IdentifyResultItem.class);
        set(IdentifyResultItem.class, row, "popup", popup);
        results.getViewModel().onItemSelected(row);

        MapNavigation next = taken(navigation);
        // Selecting a row posts a ShowPopup for that row's popup.
        assertSame(popup, ((ShowPopup) next).getPopup());
    }

    @Test
    public void aSearchResultOrTrackPointGraphicGetsItsPinAndOtherGraphicsNone() {
        PopupContainerViewModel.PopupCallbacks callbacks = map.popupHandler;
        Graphic searchResult = new Graphic();
        searchResult.getAttributes().put("isSearchResult", true);
        Graphic trackPoint = new Graphic();
        trackPoint.getAttributes().put("isTrackPointResult", true);
        Graphic flaggedOff = new Graphic();
        flaggedOff.getAttributes().put("isSearchResult", false);

        // A BitmapDrawable comes back for a graphic whose isSearchResult or isTrackPointResult
        // attribute is true.
        BitmapDrawable searchPin = callbacks.getPopupIcon(searchResult);
        BitmapDrawable trackPin = callbacks.getPopupIcon(trackPoint);
        assertNotNull(searchPin);
        assertNotNull(trackPin);
        android.graphics.drawable.Drawable expected = app.getDrawable(R.drawable.ic_pin_search_result_bottomsheet);
        // The search pin's bitmap is as wide as the resource's intrinsic width.
        assertEquals(expected.getIntrinsicWidth(), searchPin.getBitmap().getWidth());
        // A false flag, no flag and a null graphic all give no icon.
        assertNull(callbacks.getPopupIcon(flaggedOff));
        assertNull(callbacks.getPopupIcon(new Graphic()));
        assertNull(callbacks.getPopupIcon(null));
    }

    @Test
    public void anOverlaysIdentifyResultCountsEachOfItsPopups() throws ReflectiveOperationException {
        // what a graphics overlay's identify (markup, coordinates) found: two popups, neither a favourite
        IdentifyGraphicsOverlayResult found = allocate(IdentifyGraphicsOverlayResult.class);
        set(IdentifyGraphicsOverlayResult.class, found, "mPopups", java.util.List.of(new Popup(new Graphic()), new Popup(new Graphic())));
        // The list wraps an overlay's result whose two popups are written straight into its
        // mPopups field; count gives 2 and isEmpty false.
        app.identify.popup.PopupResultList result = new app.identify.popup.PopupResultList(found);
        assertEquals(2, result.count());
        assertEquals(false, result.isEmpty());
    }
}
