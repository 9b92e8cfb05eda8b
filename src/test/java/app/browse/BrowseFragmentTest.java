/*
 * Drives the maps list screen with a user published only after the list is shown, whose tracking
 * and location-alert settings both start on. The setup builds and resumes a plain activity, shows
 * the list in it, then publishes the user; signOut publishes null and cancels the unconfined scope
 * the user was built with. Each test acts through the list's view model or the activity's
 * lifecycle, idles the main looper so posted work runs, then reads the settings' state or what
 * RecordingHost recorded.
 */
package app.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.account.UserService;
import app.alvevex.MapRequirement;
import app.browse2.TracksBrowseItem;
import app.editing.CoroutineLauncher;
import app.offline2.MyTracksItem;
import app.settings3.SettingsRepository;
import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.browse.MapListFragment;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * The maps list's screen with a user signed in after it opened: the tracks row switched off (the
 * switch's event reaches the screen through the list's view model, which turns location sharing
 * off), the notifications prompt of its resume check, and an opened item handed to the browse
 * flow's host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class BrowseFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Unconfined, so coroutines launched on it start at once on the calling thread; it is handed
     * to signedInUser and cancelled in signOut.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private SettingsRepository settings;
    private MapListFragment fragment;
    private ActivityController<AppCompatActivity> controller;

    @Before
    public void openTheListWithASharingUser() throws ReflectiveOperationException {
        // Clears any user left published, so the list opens with no user and later sees only the
        // one published at the end of this method.
        UserService.publishUser(null);
        // The controller is kept so a test can pause and resume the activity again to rerun the
        // list's resume check.
        controller = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume();
        fragment = MapScreenSetup.showTheMapsList(controller.get());

        // the settings a user gets at sign-in (User.migrateLegacySettings needs a loaded portal)
        User user = MapScreenSetup.signedInUser(app, "browse-tracking-test", scope);
        settings = user.getUserSettings();
        // Both settings start on, so a test can tell which of the two a switched-off row turns
        // off.
        settings.setTrackingEnabled(true);
        settings.setRaldetorTrackingEnabled(true);
        // Published last, after both settings are set, so whatever observes the user sees them
        // already on.
        UserService.publishUser(user);
    }

    @After
    public void signOut() {
        UserService.publishUser(null);
        // Cancels anything still running on the scope so none of it outlives the test.
        CoroutineScopeKt.cancel(scope, null);
    }

    private void switchTheTracksRowOff() {
        // The cast fails with ClassCastException if the view model gives a MyTracksItem some other
        // row type.
        TracksBrowseItem row = (TracksBrowseItem) fragment.getBrowseViewModel().getOrCreateBrowseItem(new MyTracksItem("My tracks"), false);
        // what the row's switch posts (TrackingCardBinding's CheckedChangeListener)
        CoroutineLauncher.postEvent(row.getActionEvent(), false);
        // Runs the posted event and any main-thread work it sets off before the test reads the
        // settings.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchingTheTracksRowOffStopsSharingAndLeavesLocationAlertsOn() {
        switchTheTracksRowOff();

        // With mapRequirement left as the user got it, only sharing is turned off and location
        // alerts stay on.
        assertFalse(settings.trackingEnabledState.getValue());
        assertTrue(settings.raldetorTrackingEnabledState.getValue());
    }

    @Test
    public void withLocationAlertsOnAndTheirNotificationsOffTheListPromptsAndContinueConfirmsTheBrowseFlow() {
        RecordingHost host = new RecordingHost();
        // Replaces the list's callbacks so what the browse flow reports lands in the host's
        // fields.
        fragment.getBrowseViewModel().browseSegue.callbacks = host;

        // the app's notifications turned off, then back to the list (its resume check)
        shadowOf(app.getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        // Pausing and resuming runs the list's resume check again, now with notifications off.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        app.picker.YesNoPromptDialogFragment prompt = null;
        // Keeps the last dialog prompt among the list's child fragments; prompt stays null if none
        // was added.
        for (androidx.fragment.app.Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof app.picker.YesNoPromptDialogFragment) prompt = (app.picker.YesNoPromptDialogFragment) child;
        }
        org.junit.Assert.assertNotNull(prompt);
        org.junit.Assert.assertEquals(fragment.getString(R.string.alvevex_notifications_disabled_error_title), prompt.promptInfo.title);
        ((androidx.appcompat.app.AlertDialog) prompt.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's result so onDone has reached the host before done is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.done);
    }

    @Test
    public void anItemOpenedFromTheListIsHandedToTheBrowseFlowsHost() {
        RecordingHost host = new RecordingHost();
        fragment.getBrowseViewModel().browseSegue.callbacks = host;
        MyTracksItem item = new MyTracksItem("My tracks");

        // Opened through the view model rather than a row; the host should then get this same item
        // with selected true.
        fragment.getBrowseViewModel().openItem(item, false);
        shadowOf(Looper.getMainLooper()).idle();

        org.junit.Assert.assertSame(item, host.selected);
        assertTrue(host.opened);
    }

    /** The browse flow's host (the screen that opens the chosen map), as the list's callbacks see it. */
    private static final class RecordingHost implements BrowseViewModel.BrowseCallbacks {
        /**
         * Set only by onDone; selected and opened keep the arguments of the last setSelected call.
         */
        boolean done;
        app.offline2.DataItem selected;
        boolean opened;

        /**
         * Callbacks the tests never check do nothing or return null.
         */
        @Override public void onCancel() {}
        @Override public Enum importFile(android.content.ContentResolver resolver, android.content.res.Resources resources, String name, android.net.Uri uri, kotlin.coroutines.Continuation continuation) { return null; }
        @Override public void onDone() { done = true; }
        @Override public void refresh() {}
        @Override public void setSelected(app.offline2.DataItem item, boolean selected) { this.selected = item; this.opened = selected; }
        @Override public void removeItem(app.offline2.DataItem item) {}
        @Override public androidx.lifecycle.MutableLiveData getSelection() { return null; }
        @Override public Object resolveName(android.net.Uri uri, kotlin.coroutines.Continuation<? super String> continuation) { return null; }
        @Override public void reset() {}
    }

    @Test
    public void whenTheMapNeedsTrackingWithLocationAlertsBothAreTurnedOff() {
        // Set before the switch, so turning tracking off here also turns location alerts off,
        // unlike the first test.
        settings.mapRequirement = MapRequirement.MapRequiresTrackingAndLocationAlerts;

        switchTheTracksRowOff();

        assertFalse(settings.trackingEnabledState.getValue());
        assertFalse(settings.raldetorTrackingEnabledState.getValue());
    }
}
