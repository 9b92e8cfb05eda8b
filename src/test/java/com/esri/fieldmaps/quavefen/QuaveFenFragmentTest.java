/*
 * Exercises the GPS sheet's track-my-location switch under Robolectric, with a signed-in user who
 * holds the location sharing license. A map view model is allocated without its constructor and
 * given an empty settings resolver. It is handed to the sheet through the activity-scoped
 * QuaveFenViewModel before the fragment is added. Switching off is checked directly against the
 * user's settings. Switching on goes through a helper that taps the switch, completes the pending
 * permission request as if everything were granted, and returns the duration dialog. Its positive
 * or negative button then decides whether tracking ends up enabled. Each test reads its outcome
 * from the settings repository and undoes the sign-in in tearDown.
 */
package com.esri.fieldmaps.quavefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserService;
import app.databinding2.TrackingItemBinding;
import app.map.MapSettingsResolver;
import app.map.MapViewModel;
import app.quavefen.QuaveFenViewModel;
import app.settings3.AppSettings;
import app.settings3.SettingsRepository;
import app.ui.PermissionHelper;
import app.ui.PermissionResult;

import app.account.MobileApp;
import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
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
import org.robolectric.annotation.Config;

/** The map screen's GPS sheet: its track-my-location row switches location sharing off, and on for a chosen time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class QuaveFenFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Unconfined, so the settings' coroutines run inline on the test thread; the scope is
     * cancelled after each test.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    /** The map screen's view model as the sheet reads it: only its map settings (none loaded). */
    static final class Map extends MapViewModel {
        /**
         * The subclass exists so that allocation picks up the empty onMapViewAttached below
         * instead of the base class's.
         */
        Map(Application application) {
            super(application);
        }

        /**
         * Left empty so that attaching a map view does nothing in these tests.
         */
        @Override
        public void onMapViewAttached(MapView mapView) {
        }
    }

    @After
    public void tearDown() {
        // Signs the user out so the next test starts without this user's settings.
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    private SettingsRepository signInWithLocationSharing() throws ReflectiveOperationException {
        // Clears the preferences file and commits synchronously, so settings from an earlier test,
        // such as tracking left on, don't carry over.
        app.getSharedPreferences("gps-sheet-test", Context.MODE_PRIVATE).edit().clear().commit();
        User user = MapScreenSetup.signedInUser(app, "gps-sheet-test", scope);
        // The license is added before the user is published, so it is already present whenever the
        // published user is read.
        user.getLicenses().add(MobileApp.LocationSharing);
        UserService.publishUser(user);
        return user.getUserSettings();
    }

    /** The map's view model without its constructor (which needs the GIS runtime's native core). */
    private MapViewModel mapViewModel() throws ReflectiveOperationException {
        // Allocated without running a constructor, so any fields the test needs must be set by
        // hand, as collectionSettings is below.
        MapViewModel map = MapScreenSetup.allocate(Map.class);
        // No map loaded yet: the resolver holds no map settings (its constructor also needs the native core).
        MapScreenSetup.set(MapViewModel.class, map, "collectionSettings", MapScreenSetup.allocate(MapSettingsResolver.class));
        return map;
    }

    @Test
    public void switchingSharingOffOnTheSheetStopsTracking() throws Exception {
        SettingsRepository settings = signInWithLocationSharing();
        // Tracking starts on, so the shown switch must be checked before the tap.
        settings.setTrackingEnabled(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // As the map screen opens the sheet (MainFragment.openQuaveFen): its view model handed over through the activity.
        new ViewModelProvider(activity).get(QuaveFenViewModel.class).mapSettings = mapViewModel();
        QuaveFenFragment sheet = new QuaveFenFragment();
        // Added with no container, under a tag; the cancel test later finds the sheet by this same
        // tag.
        activity.getSupportFragmentManager().beginTransaction().add(sheet, "gps details").commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = sheet.requireView().findViewById(R.id.gps_details_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Laid out by hand, because Robolectric does no layout pass; without it the list has no
        // child rows to bind.
        list.layout(0, 0, 1080, 1920);
        // Row 0 is the track-my-location row; its binding is read back from the laid-out view.
        TrackingItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        // Only one of the row's two switches is visible; the test uses whichever one is.
        CompoundButton shown = row.primarySwitch.getVisibility() == View.VISIBLE ? (CompoundButton) row.primarySwitch : (CompoundButton) row.secondarySwitch;
        assertTrue(shown.isChecked());

        shown.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both tracking flags in settings must go off. The second is compared against
        // Boolean.FALSE, so a null value fails the check instead of throwing on unboxing.
        assertFalse(settings.trackingEnabledState.getValue());
        assertEquals(Boolean.FALSE, settings.raldetorTrackingEnabledState.getValue());
    }

    /** The sheet's switch tapped while sharing is off, and the permissions granted: gives the duration prompt's dialog. */
    private AlertDialog switchOnAndGrantThePermissions(FragmentActivity activity) throws Exception {
        // The app's own settings, as the application sets them up at start.
        AppSettings.preferences = app.getSharedPreferences("gps-sheet-app-test", Context.MODE_PRIVATE);
        // The permission helper gets its activity from this supplier, so the request is made
        // against the test's activity.
        PermissionHelper.INSTANCE.setRequireActivity(() -> activity);
        new ViewModelProvider(activity).get(QuaveFenViewModel.class).mapSettings = mapViewModel();
        QuaveFenFragment sheet = new QuaveFenFragment();
        activity.getSupportFragmentManager().beginTransaction().add(sheet, "gps details").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // With sharing off, the tap starts a permission request instead of enabling tracking at
        // once.
        shownSwitch(sheet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The user grants what the app asks for (MainActivity hands the result over this way).
        List<String> asked = PermissionHelper.INSTANCE.getRequiredPermissions();
        List<Integer> granted = new ArrayList<>();
        for (String permission : asked) {
            // Each requested permission is answered GRANTED, giving one result per permission in
            // the same order as the request.
            granted.add(PackageManager.PERMISSION_GRANTED);
        }
        // The pending request stored under key 40 is removed and completed with that result;
        // idling afterwards lets the sheet go on to the duration prompt.
        PermissionHelper.INSTANCE.getPendingRequests().remove(40).complete(new PermissionResult(asked, granted));
        shadowOf(Looper.getMainLooper()).idle();
        // The duration prompt is a DialogFragment shown under the tag "tracking duration"; its
        // AlertDialog is returned so the caller can press a button.
        DialogFragment howLong = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tracking duration");
        return (AlertDialog) howLong.requireDialog();
    }

    /** The track-my-location row's switch as the sheet shows it. */
    private CompoundButton shownSwitch(QuaveFenFragment sheet) {
        RecyclerView list = sheet.requireView().findViewById(R.id.gps_details_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TrackingItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        // Idles after binding so pending binding updates reach the switches before their
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        return row.primarySwitch.getVisibility() == View.VISIBLE ? (CompoundButton) row.primarySwitch : (CompoundButton) row.secondarySwitch;
    }

    @Test
    public void switchingSharingOnAsksForPermissionsThenForHowLong() throws Exception {
        SettingsRepository settings = signInWithLocationSharing();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // The positive button accepts a duration, which should enable tracking with an end time
        // set.
        switchOnAndGrantThePermissions(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(settings.trackingEnabledState.getValue());
        // The end time only has to lie after the current time; this shows that some duration was
        // applied, not which one.
        assertTrue(settings.trackingEndTimeState.getValue().getTimeInMillis() > System.currentTimeMillis());
    }

    @Test
    public void cancellingHowLongLeavesTheSwitchOff() throws Exception {
        SettingsRepository settings = signInWithLocationSharing();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // The negative button cancels the duration prompt after the permissions were already
        // granted.
        switchOnAndGrantThePermissions(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(settings.trackingEnabledState.getValue());
        // The sheet is found again by the tag it was added under; after the cancel, its shown
        // switch must be unchecked once more.
        assertFalse(shownSwitch((QuaveFenFragment) activity.getSupportFragmentManager().findFragmentByTag("gps details")).isChecked());
    }
}
