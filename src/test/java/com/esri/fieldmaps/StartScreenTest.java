package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding2.StartScreenBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program starts as the host starts it (the application, MainActivity, the navigation graph)
 * and shows its first screen, the start screen, with its sign-in buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private MainActivity activity;

    private StartScreenBinding startScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.startFragment, host.getNavController().getCurrentDestination().getId());
        Fragment start = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(start instanceof StartFragment);
        StartScreenBinding binding = DataBindingUtil.getBinding(start.getView());
        assertNotNull(binding);
        return binding;
    }

    @Test
    public void programStartsOnTheStartScreenWithItsSignInButtons() {
        StartScreenBinding screen = startScreen();

        assertEquals(activity.getString(R.string.start_screen_sign_in), screen.primaryButton.getText().toString());
        assertEquals(activity.getString(R.string.start_screen_sign_in_with_url), screen.secondaryButton.getText().toString());
        assertEquals(activity.getString(R.string.start_screen_continue_without_sign_in), screen.tertiaryButton.getText().toString());
        assertTrue(screen.primaryButton.isShown() && screen.secondaryButton.isShown() && screen.tertiaryButton.isShown());
        // Nothing is loading or downloading: no spinner, no download title or progress.
        assertEquals(View.INVISIBLE, screen.secondaryProgress.getVisibility());
        assertEquals(View.INVISIBLE, screen.titleText.getVisibility());
        assertEquals(View.INVISIBLE, screen.primaryProgress.getVisibility());
    }

    @Test
    public void urlButtonOpensTheEmptyUrlDialogWhoseOkWaitsForText() {
        StartScreenBinding screen = startScreen();

        screen.secondaryButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText url = dialog.findViewById(R.id.portalUrlInput);
        assertEquals("", url.getText().toString());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());

        url.setText("https://gis.example.com/portal");
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    }

    @Test
    public void whileLoadingTheButtonsGiveWayToTheSpinnerAndADownloadShowsItsProgress() {
        StartScreenBinding screen = startScreen();
        StartViewModel viewModel = screen.mViewModel;

        viewModel.mutableIsLoading.setValue(true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, screen.primaryButton.getVisibility());
        assertEquals(View.INVISIBLE, screen.tertiaryButton.getVisibility());
        assertEquals(View.VISIBLE, screen.secondaryProgress.getVisibility());

        viewModel.mutableIsDownloading.setValue(true);
        viewModel.getDownloadCompletion().setValue(40);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, screen.secondaryProgress.getVisibility());
        assertEquals(View.VISIBLE, screen.titleText.getVisibility());
        assertEquals(40, screen.primaryProgress.getProgress());
    }
}
