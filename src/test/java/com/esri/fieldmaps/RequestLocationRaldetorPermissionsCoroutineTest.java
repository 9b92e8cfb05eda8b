/*
 * Drives the map screen through the location alerts' permission flow under Robolectric. Each test
 * opens a map package from the maps list and posts a prerequisite on the screen's view model. It
 * waits until PermissionHelper holds a pending request under code 38, then answers it through the
 * activity's onRequestPermissionsResult, as the system would. Alerts without tracking end with the
 * user's tracking setting on and the main fragment still shown. Alerts that need tracking first
 * show a dialog tagged "raldetor tracking duration". The activity and navigation fields are set
 * only by openTheMapScreen, so every helper that answers a request relies on it having run first.
 */
package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import androidx.navigation.NavController;

import app.account.UserService;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import app.map.MapPrerequisite;
import app.offline2.CachedItem;
import app.settings3.SettingsRepository;
import app.ui.PermissionHelper;



import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The location alerts' start from the map screen: a map waiting on its location alerts
 * asks for their permissions; granted, the alerts are turned on, or, for alerts that need tracking,
 * the tracking duration is asked first (Turn on keeps the map open; Cancel closes the map, which needs them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class RequestLocationRaldetorPermissionsCoroutineTest {
    // The same cached item is opened by setup and passed to closeAndSignOut, so teardown closes
    // exactly the map the test used.
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-alerts-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);
    // Null until openTheMapScreen runs; answerThePermissionRequest and the prompt helper read it.
    private MainActivity activity;
    private NavController navigation;

    // Runs after each test, passed or failed, so the next test does not start with this map open
    // or this user signed in.
    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
    }

    /** The program started with a guest user and a map package on the device, whose row in the maps list is tapped. */
    private MainFragment openTheMapScreen() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        activity = setup.activity;
        navigation = setup.navigation;
        MainFragment screen = setup.openOnTheMapScreen(map);
        // Waits up to 200 idle steps for loading to end; a null loading value counts as not
        // loading, so the loop then exits at once.
        for (int i = 0; i < 200 && Boolean.TRUE.equals(screen.getViewModel().isLoading().getValue()); i++) {
            idle(1);
        }
        return screen;
    }

    /** The map's load ends waiting on its location alerts (MapViewModel.prepareMap's prerequisite); the screen asks for the alerts' permissions. */
    private MainFragment openAMapThatWaitsOnItsLocationAlerts() throws Exception {
        MainFragment screen = openTheMapScreen();
        // Posting this prerequisite is what makes the screen start the permission request. The
        // loop then waits up to 100 steps for the request under code 38 to be pending.
        screen.getViewModel().get_prerequisite().setValue(new MapPrerequisite.LocationAlertsRequired());
        for (int i = 0; i < 100 && !PermissionHelper.INSTANCE.getPendingRequests().containsKey(38); i++) {
            idle(1);
        }
        assertTrue(PermissionHelper.INSTANCE.getPendingRequests().containsKey(38));
        return screen;
    }

    private void answerThePermissionRequest(int result) {
        // Answers with the same permission list the helper asks for, each given the one result.
        // The code 38 matches the key the pending request was awaited under.
        String[] permissions = PermissionHelper.INSTANCE.getActivityRecognitionPermissions().toArray(new String[0]);
        int[] results = new int[permissions.length];
        java.util.Arrays.fill(results, result);
        activity.onRequestPermissionsResult(38, permissions, results);
    }

    @Test
    public void grantedPermissionsTurnTheMapsLocationAlertsOn() throws Exception {
        MainFragment screen = openAMapThatWaitsOnItsLocationAlerts();
        SettingsRepository settings = UserService.INSTANCE.getCurrentUser().getUserSettings();
        // Checked first, so that the later TRUE shows the grant turned tracking on rather than a
        // setting left from earlier.
        assertNotEquals(Boolean.TRUE, settings.raldetorTrackingEnabled.getValue());

        // Also grants the permissions on the shadow application, so later permission checks agree
        // with the answer sent in the callback.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                PermissionHelper.INSTANCE.getActivityRecognitionPermissions().toArray(new String[0]));
        answerThePermissionRequest(PackageManager.PERMISSION_GRANTED);
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(settings.raldetorTrackingEnabled.getValue()); i++) {
            idle(1);
        }
        assertEquals(Boolean.TRUE, settings.raldetorTrackingEnabled.getValue());
        // The map stays open: navigation is still on the main fragment.
        assertTrue(screen.getViewModel().getPermissionsRequested());
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());
    }

    @Test
    public void aMapWhoseAlertsNeedTrackingAsksForTheTrackingDurationOnceThePermissionsAreGranted() throws Exception {
        MainFragment screen = openTheMapScreen();
        // With this prerequisite, the granted permissions lead to the duration dialog instead of
        // straight to the setting.
        screen.getViewModel().get_prerequisite().setValue(new MapPrerequisite.TrackingAndLocationAlertsRequired(true));
        for (int i = 0; i < 100 && !PermissionHelper.INSTANCE.getPendingRequests().containsKey(38); i++) {
            idle(1);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                PermissionHelper.INSTANCE.getActivityRecognitionPermissions().toArray(new String[0]));
        answerThePermissionRequest(PackageManager.PERMISSION_GRANTED);
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentByTag("raldetor tracking duration") == null; i++) {
            idle(1);
        }
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("raldetor tracking duration"));
    }

    /** A map whose alerts need tracking, their permissions granted: the tracking duration prompt it shows. */
    private AlertDialog theTrackingDurationPrompt() throws Exception {
        MainFragment screen = openTheMapScreen();
        screen.getViewModel().get_prerequisite().setValue(new MapPrerequisite.TrackingAndLocationAlertsRequired(true));
        for (int i = 0; i < 100 && !PermissionHelper.INSTANCE.getPendingRequests().containsKey(38); i++) {
            idle(1);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                PermissionHelper.INSTANCE.getActivityRecognitionPermissions().toArray(new String[0]));
        answerThePermissionRequest(PackageManager.PERMISSION_GRANTED);
        DialogFragment prompt = null;
        // Waits for both the fragment and its dialog, because getDialog stays null until the
        // fragment has created it; the cast below relies on that dialog being an AlertDialog.
        for (int i = 0; i < 100 && (prompt == null || prompt.getDialog() == null); i++) {
            idle(1);
            prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("raldetor tracking duration");
        }
        return (AlertDialog) prompt.getDialog();
    }

    @Test
    public void turningTrackingOnInTheDurationPromptKeepsTheMapOpen() throws Exception {
        // The positive button is the prompt's Turn on.
        theTrackingDurationPrompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(20);
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());
    }

    @Test
    public void cancellingTheDurationPromptClosesTheMapThatNeedsTracking() throws Exception {
        // The negative button is Cancel. The check only shows that navigation left the main
        // fragment, not which destination it reached.
        theTrackingDurationPrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(20);
        assertNotEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());
    }
}
