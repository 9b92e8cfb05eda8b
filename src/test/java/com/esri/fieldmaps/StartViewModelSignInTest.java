package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.startup.InitializationProvider;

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
import org.robolectric.Shadows;

/**
 * The guest sign-in (the start screen's "continue without signing in" with no network): the guest
 * user is made for the portal without loading it, its tracking database opened; and a user present
 * when the program starts is set up before the start screen hands on to the maps list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartViewModelSignInTest {

    @Test
    public void guestSignInMakesTheGuestUserOfThePortalWithoutLoadingIt() throws Exception {
        // The device's process start: the startup provider initializes WorkManager, which the
        // user's tracking set-up asks for.
        TestWorkManager.start(RuntimeEnvironment.getApplication());
        StartViewModel viewModel = new StartViewModel(RuntimeEnvironment.getApplication());
        // A host that never resolves, so the load the configuration starts afterwards fails at once.
        Portal portal = new Portal("https://portal.invalid", false);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                viewModel.finishSignIn(portal, true, MapSession.LoginSource.GuestSignInMode.INSTANCE, continuation));

        User user = UserService.getCurrentUser();
        assertNotNull(user);
        assertSame(portal, user.getPortal());
        assertEquals("Guest@portal.invalid", user.uniqueUserId);
        // The user's services are set up for the session.
        assertNotNull(user.trackingManager);
        // Its tracking opens the shipped geodatabase; with no location tracking service (no layer
        // URLs) nothing is uploaded, and the user's scope stays alive.
        for (int i = 0; i < 500 && user.trackingManager.isStarting().getValue(); i++) {
            Thread.sleep(10);
        }
        assertFalse(user.trackingManager.isStarting().getValue());
        assertNotNull(user.trackingManager.getTrackPointsStore$field_data_app());
        assertTrue(kotlinx.coroutines.CoroutineScopeKt.isActive(user.scope));

        // Signed out again: the current user is shared by every test of this process.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
    }

    @Test
    public void userPresentAtStartIsSetUpAndTheStartScreenHandsOnToTheMapsList() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        // The user the application publishes at start (as it does for the stored one).
        Portal portal = new Portal("https://portal.invalid", false);
        User user = (User) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.initUser(portal, RuntimeEnvironment.getApplication(), continuation));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController navigation = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        // Its licences are checked (the portal's load fails at once) and its services set up off
        // the main thread; then the start screen hands on.
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.mapListFragment; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertEquals(R.id.mapListFragment, navigation.getCurrentDestination().getId());
        assertNotNull(user.trackingManager);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
    }
}
