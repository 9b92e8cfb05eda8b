package com.esri.fieldmaps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.account.UserService;
import app.maphost.MapSession;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tracking set-up of a signed-in user: when the tracking service turns out disabled (the upload
 * finds it unsupported or forbidden), the user's location sharing setting is turned off.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupTrackingJobTest {

    @Test
    public void trackingDisabledByTheServiceTurnsTheUsersSharingOff() throws Exception {
        // the device's process start: the startup provider initializes WorkManager, for the tracking session's timeout
        TestWorkManager.start(RuntimeEnvironment.getApplication());
        // the activity MainActivity hands the permission checks at start (an earlier test's may be left there, or none)
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        app.ui.PermissionHelper.INSTANCE.setRequireActivity(() -> activity);
        // the device lets the app read its location, as sharing needs (else turning sharing on turns it off again)
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        StartViewModel viewModel = new StartViewModel(RuntimeEnvironment.getApplication());
        Portal portal = new Portal("https://portal.invalid", false);
        // The guest sign-in configures the user (StartViewModel.configureUser), which starts the set-up.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                viewModel.finishSignIn(portal, true, MapSession.LoginSource.GuestSignInMode.INSTANCE, continuation));
        User user = UserService.getCurrentUser();
        assertNotNull(user.trackingManager);
        user.getUserSettings().setTrackingEnabled(true);
        assertTrue(user.getUserSettings().getTrackingEnabled());

        // What the upload service stores when the tracking service refuses.
        user.trackingManager.prefs.setTrackingDisabled(true);
        for (int i = 0; i < 50 && user.getUserSettings().getTrackingEnabled(); i++) {
            Thread.sleep(100);
        }

        assertFalse(user.getUserSettings().getTrackingEnabled());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
    }
}
