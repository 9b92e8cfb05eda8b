package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.account.UserService;
import app.databinding2.StartScreenBinding;

import com.esri.account.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import standinportal.StandInPortal;

/**
 * The program starts as the host starts it (the application, MainActivity, the navigation graph)
 * and shows its first screen, the start screen, with its sign-in buttons; signing in with a portal
 * URL to the stand-in portal, with the user's password (ending at the app's licence check,
 * which the stand-in refuses) and with a wrong one; signed in behind that check, the user restored at
 * the next launch, and a guest's sign-in after each sign-out, which leaves no user
 * stored for the next launch, and no dialog of an earlier sign-in on the start screen.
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

    @Test
    public void signingInToAPortalByItsUrlWithTheUsersPasswordEndsAtTheRefusedLicenceCheck() throws Exception {
        StandInPortal portal = StandInPortal.start(StandInPortal.DATA, 0);
        try {
            StandInPortalSignIn signIn = new StandInPortalSignIn();
            signIn.enterPortalUrl(portal.getUrl());
            StandInPortalSignIn.answer(signIn.awaitCredentialPrompt(), "jsmith", "hydrant-42");

            // the portal takes the password; its app access check refuses the app: the start screen says so and stays
            assertTrue(StandInPortalSignIn.await(() -> signIn.start.getViewModel().getSignInFailure().getValue() != null));
            assertSame(SignInError.NotPermitted, signIn.start.getViewModel().getSignInFailure().getValue().value.exception);
            AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(refusal.isShowing());
            assertEquals(signIn.activity.getString(R.string.sign_in_error_application_blocked),
                    ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
            assertNull(UserService.getCurrentUser());
            assertEquals(R.id.startFragment, signIn.navigation.getCurrentDestination().getId());

            // the error's Cancel, the guest, then a sign-out: the URL dialog and the error were that sign-in's, the
            // start screen made again shows neither
            refusal.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ((StartScreenBinding) DataBindingUtil.getBinding(signIn.start.requireView())).tertiaryButton.performClick();
            assertTrue(signIn.awaitDestination(R.id.mapListFragment));
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            signOut(signIn.activity);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            portal.stop();
        }
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        StandInPortal portal = StandInPortal.start(StandInPortal.DATA, 0);
        try {
            StandInPortalSignIn signIn = new StandInPortalSignIn();
            signIn.enterPortalUrl(portal.getUrl());
            android.app.DialogFragment refused = signIn.awaitCredentialPrompt();
            StandInPortalSignIn.answer(refused, "jsmith", "not-the-password");

            // the portal refuses the token, before the licence check: the prompt asks again, telling of the refused
            // credential; its Cancel ends the sign-in on the start screen, with no user and no failure reported
            android.app.AlertDialog prompt = (android.app.AlertDialog) signIn.awaitPromptAfter(refused).getDialog();
            prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertTrue(StandInPortalSignIn.await(() -> !signIn.start.getViewModel().mutableIsLoading.getValue()));
            assertNull(UserService.getCurrentUser());
            assertNull(signIn.start.getViewModel().getSignInFailure().getValue());
            assertEquals(R.id.startFragment, signIn.navigation.getCurrentDestination().getId());
        } finally {
            portal.stop();
        }
    }

    @Test
    public void theSignedInUserIsRestoredAtTheNextLaunch() throws Exception {
        StandInPortal portal = StandInPortal.start(StandInPortal.DATA, 0);
        try {
            StandInPortalSignIn signIn = new StandInPortalSignIn();
            signIn.signInBehindTheCheck(portal.getUrl(), "mgarcia", "trail-map-7");

            // the next launch: the application publishes the stored user, and the start screen
            // signs it in again with its kept credential, asking nothing
            User signedIn = UserService.getCurrentUser();
            UserService.publishUser(new app.account.SharedPreferencesUserStore(signIn.activity).loadUser());
            StandInPortalSignIn next = new StandInPortalSignIn(StandInPortalSignIn.launch());
            assertTrue(next.awaitDestination(R.id.mapListFragment));
            assertNull(next.activity.getFragmentManager().findFragmentByTag("arcgis_auth_challenge_dialog_fragment"));
            User user = UserService.getCurrentUser();
            assertNotSame(signedIn, user);
            assertEquals("mgarcia", user.username);
            assertEquals("Mar Garcia", user.fullName);
            assertEquals(com.esri.arcgisruntime.loadable.LoadStatus.LOADED, user.getPortal().getLoadStatus());
            assertEquals("mgarcia", user.getPortal().getUser().getUsername());
            // its licences checked again at the launch, refused: none
            assertTrue(user.getLicenses().isEmpty());
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        } finally {
            portal.stop();
        }
    }

    /** Signs the current user out, and the activity returns to the start screen (as the profile's sign-out does). */
    private static StandInPortalSignIn signOut(MainActivity activity) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        activity.navController.popBackStack(R.id.startFragment, false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return new StandInPortalSignIn(activity);
    }

    @Test
    public void afterASignOutAGuestSignsInToThePublicPortalAndAgainAfterTheNextSignOut() throws Exception {
        StandInPortal portal = StandInPortal.start(StandInPortal.DATA, 0);
        try {
            StandInPortalSignIn signIn = new StandInPortalSignIn();
            signIn.signInBehindTheCheck(portal.getUrl(), "jsmith", "hydrant-42");

            // "continue without signing in" (no network here): the guest of the public portal, not of the last one
            // signed in to; the second time its settings kept from the first are read again
            for (int round = 0; round < 2; round++) {
                StandInPortalSignIn start = signOut(signIn.activity);
                // the store the next launch reads its user from holds none
                assertNull(new app.account.SharedPreferencesUserStore(signIn.activity).loadUser());
                ((StartScreenBinding) DataBindingUtil.getBinding(start.start.requireView())).tertiaryButton.performClick();
                assertTrue(start.awaitDestination(R.id.mapListFragment));
                User guest = UserService.getCurrentUser();
                assertEquals("https://www.arcgis.com", guest.getPortal().getUri());
                assertEquals("Guest@arcgis.com", guest.uniqueUserId);
            }
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        } finally {
            portal.stop();
        }
    }
}
