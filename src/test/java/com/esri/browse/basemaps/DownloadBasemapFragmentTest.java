/*
 * Shows DownloadBasemapFragment as a dialog in a Robolectric activity after filling the activity's
 * DownloadBasemapSegue with the basemap item and with callbacks for the connection check,
 * connection changes and finishing. The first test answers the connection check with false and
 * counts the calls. It checks that the dialog offers a retry, empties the segue's portalItem,
 * checks the connection again on retry, and calls onFinished on cancel. The second test answers
 * true and sets the item's lock progress to 25 percent, then checks the progress bar and the
 * downloaded-of-total text.
 */
package com.esri.browse.basemaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.basemap.DownloadBasemapSegue;
import app.offline2.PortalItemWithExtension;
import com.esri.fieldmaps.R;
import kotlin.Unit;

/**
 * The reference basemap download: the screen that needs the basemap fills the activity's
 * hand-over and opens the dialog, which starts the download at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadBasemapFragmentTest {

    @Test
    public void withoutAConnectionTheDialogOffersARetryAndCancelGoesBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // One-element arrays serve as counters because a Java lambda can only capture effectively
        // final locals but may change an array's contents.
        int[] connectionChecks = {0};
        int[] finished = {0};
        DownloadBasemapSegue segue = new ViewModelProvider(activity).get(DownloadBasemapSegue.class);
        segue.portalItem = new PortalItemWithExtension(null, "basemap-item");
        segue.isConnected = () -> {
            connectionChecks[0]++;
            return false;
        };
        // The callbacks return Unit.INSTANCE because they are Kotlin function types called from
        // Java.
        segue.onConnectionChanged = connected -> Unit.INSTANCE;
        segue.onFinished = () -> {
            finished[0]++;
            return Unit.INSTANCE;
        };

        DownloadBasemapFragment fragment = new DownloadBasemapFragment();
        fragment.show(activity.getSupportFragmentManager(), "downloadBasemap");
        // Idling runs the dialog's start, which checks the connection once.
        ShadowLooper.idleMainLooper();

        // no connection: nothing downloads, and the dialog offers to retry
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        // Exactly one check so far: the one made when the dialog opened.
        assertEquals(1, connectionChecks[0]);
        View action = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals(activity.getString(R.string.downloading_reference_basemap_retry_action),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // the hand-over is taken once
        assertEquals(null, segue.portalItem);

        // retry asks for the connection again and keeps the dialog open
        action.performClick();
        ShadowLooper.idleMainLooper();
        // The count rising from 1 to 2 shows that the retry click checked the connection again.
        // The dialog stays open because the answer is still false.
        assertEquals(2, connectionChecks[0]);
        assertTrue(dialog.isShowing());

        // cancel closes the dialog and hands on to the screen that asked
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel calls onFinished exactly once, as well as closing the dialog.
        assertEquals(1, finished[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aDownloadAQuarterDoneShowsAQuarterOnTheBarAndInTheText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        PortalItemWithExtension basemap = new PortalItemWithExtension(null, "basemap-item");
        // With 2,000,000 bytes in total, 25 percent is 500,000 bytes; the text should show both
        // figures as formatted by Formatter.formatFileSize.
        basemap.sizeBytes = 2000000L;
        DownloadBasemapSegue segue = new ViewModelProvider(activity).get(DownloadBasemapSegue.class);
        segue.portalItem = basemap;
        segue.isConnected = () -> true;
        segue.onConnectionChanged = connected -> Unit.INSTANCE;
        segue.onFinished = () -> Unit.INSTANCE;
        DownloadBasemapFragment fragment = new DownloadBasemapFragment();
        fragment.show(activity.getSupportFragmentManager(), "downloadBasemap");
        ShadowLooper.idleMainLooper();

        // the download reports its progress in percent downloaded (AppHelpers.reportProgress)
        basemap.lock.liveData.setValue(25);
        ShadowLooper.idleMainLooper();
        // The dialog's custom view holds a container whose second child is the progress bar and
        // whose third is the text. These index lookups follow that layout order.
        ViewGroup content = (ViewGroup) ((ViewGroup) fragment.getDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(25, ((LinearProgressIndicator) content.getChildAt(1)).getProgress());
        // 500000 is 25 percent of the 2000000 sizeBytes, the downloaded figure the dialog is
        // expected to derive from the progress value of 25.
        assertEquals(activity.getString(R.string.downloading_progress_message, Formatter.formatFileSize(activity, 500000L), Formatter.formatFileSize(activity, 2000000L)),
                ((TextView) content.getChildAt(2)).getText().toString());
    }
}
