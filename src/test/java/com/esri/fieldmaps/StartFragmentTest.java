/*
 * Checks the start screen's enterprise URL dialog on a fresh MainActivity in each test. Each test
 * finds the StartFragment through the nav host and clicks the start screen's secondary button to
 * open the dialog. The first test cancels the dialog, checks that the fragment drops its
 * reference, and confirms the button then builds a new dialog. The second test enters text that is
 * not a URL and checks the invalid-URL prompt's buttons. Its re-enter button then reopens the
 * dialog with the entered text.
 */
package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding2.StartScreenBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start screen's enterprise URL dialog (FragmentObserverDispatcher kind 1): Cancel lets go of
 * the dialog, so the URL button opens it again; a typed text that is no URL gets the invalid-URL
 * prompt (ObserverDispatcher kind 2), whose re-enter opens the dialog with that text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFragmentTest {

    @Test
    public void cancelledUrlDialogOpensAgain() {
        // Idling the main looper runs the work queued by setup, so the start fragment is the
        // primary navigation fragment by the time it is looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        StartFragment start = (StartFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        StartScreenBinding screen = DataBindingUtil.getBinding(start.getView());

        screen.secondaryButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the dialog shown most recently, which here is the URL dialog
        // that was just opened.
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        // Besides hiding the dialog, Cancel clears the fragment's dialog field, and the second
        // click below checks that a new dialog follows.
        assertNull(start.dialog);

        screen.secondaryButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        // A different instance shows the dialog was built anew rather than the dismissed one being
        // shown again.
        assertNotSame(first, second);
        assertTrue(second.isShowing());
    }

    @Test
    public void mistypedUrlShowsTheInvalidUrlPromptWhoseReenterOpensTheDialogAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        StartFragment start = (StartFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        StartScreenBinding screen = DataBindingUtil.getBinding(start.getView());
        screen.secondaryButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlertDialog urlDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) urlDialog.findViewById(R.id.portalUrlInput)).setText("gis example");
        // "gis example" contains a space and is not a URL, so OK leads to the invalid-URL prompt
        // instead of a sign-in.
        urlDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The prompt is read from the fragment's errorDialog field rather than from
        // getLatestDialog.
        AlertDialog prompt = start.errorDialog;
        assertTrue(prompt.isShowing());
        assertEquals(start.getString(R.string.sign_in_error_reenter), prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(start.getString(R.string.cancel), prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(urlDialog, again);
        // The reopened dialog holds the entered text without its space: "gis example" comes back
        // as "gisexample".
        assertEquals("gisexample", ((EditText) again.findViewById(R.id.portalUrlInput)).getText().toString());
    }
}
