/*
 * Checks the location sharing duration dialog built by createTrackingDurationDialog: how many
 * durations it lists and which TrackingStarted event its positive button emits. A helper shows the
 * dialog in a fresh activity and collects emitted events into a list. One test keeps the
 * two-minute option off and accepts the default. The other turns that option on through the app's
 * settings and picks the first row.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.settings3.AppSettings;

import com.esri.fieldmaps.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import prompts.TrackingDurationViewModel;
import tracking2.TrackingEvent;

/**
 * The location sharing prompt of the GPS sheet's track-my-location tap: the durations it offers (two
 * minutes only when the app's settings show it) and the event its Turn on hands on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackingDurationDialogTest {

    @After
    public void tearDown() {
        // AppSettings.preferences is static; clearing it keeps the preferences one test installs
        // from leaking into later tests.
        AppSettings.preferences = null;
    }

    /**
     * Starts an activity through resume, shows the dialog as a DialogFragment, and returns the
     * AlertDialog that Robolectric saw shown last. The activity is passed for both of the first
     * two arguments.
     */
    private AlertDialog show(boolean showTwoMinuteDuration, List<TrackingEvent> events) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        TrackingDurationDialogKt.createTrackingDurationDialog(activity, activity, new TrackingDurationViewModel(), showTwoMinuteDuration,
                event -> { events.add(event); return Unit.INSTANCE; })
                .show(activity.getSupportFragmentManager(), "tracking duration");
        // Showing a DialogFragment is posted; idling the main looper creates the dialog so
        // getLatestDialog can find it.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void turningOnStartsSharingForTheDefaultEightHours() {
        List<TrackingEvent> events = new ArrayList<>();
        AlertDialog dialog = show(false, events);
        // 4, 8 and 12 hours: no two-minute choice unless the settings show it
        assertEquals(3, dialog.getListView().getAdapter().getCount());

        // No row is clicked, so the event carries the preselected duration, which the assertions
        // below require to be eight hours.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof TrackingEvent.TrackingStarted);
        assertEquals(Duration.ofHours(8), ((TrackingEvent.TrackingStarted) events.get(0)).duration);
    }

    @Test
    public void theTwoMinuteChoiceComesFirstWhenTheSettingsShowIt() {
        AppSettings.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("tracking-duration-test", Context.MODE_PRIVATE);
        // commit writes synchronously, so isShowTwoMinuteDuration on the next line already reads
        // true.
        AppSettings.getPreferences().edit().putBoolean("setting_show_two_minute_duration", true).commit();
        List<TrackingEvent> events = new ArrayList<>();
        AlertDialog dialog = show(AppSettings.isShowTwoMinuteDuration(), events);
        assertEquals(4, dialog.getListView().getAdapter().getCount());

        // Position 0 selects the two-minute entry, which sits ahead of the hour choices when it is
        // shown.
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(Duration.ofMinutes(2), ((TrackingEvent.TrackingStarted) events.get(0)).duration);
    }
}
