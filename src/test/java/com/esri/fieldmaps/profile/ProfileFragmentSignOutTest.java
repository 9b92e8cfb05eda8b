/*
 * Runs MainActivity with its real navigation and startup initializers. A guest user is created,
 * the maps list is awaited, the profile is opened from the menu and the guest's row is tapped to
 * sign out. The user store is wrapped in a proxy that pauses clearUser while the test idles the
 * main looper with the user still set, then releases it and waits for the start screen. A second
 * user then signs in against a portal server the test starts, and the profile must show that
 * user's rows before they are signed out again. idleUntil polls the looper with sleeps because
 * parts of this work finish off the main thread.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import app.account.UserService;
import app.account.UserStore;
import app.profile.ProfileAdapter;
import app.profile.SettingItem;
import app.profile.SettingRowItem;
import app.profile.UserProfileItem;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.StandInPortalSignIn;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standinportal.StandInPortal;

/**
 * Signing out from the profile screen in the running program: a guest (the user present at start)
 * opens the profile from the maps list; the guest's own row signs out and the start screen is shown again;
 * the user signed in next sees their own profile.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentSignOutTest {

    /**
     * Up to 100 rounds of an idle plus 100 ms, about ten seconds; it returns quietly when time
     * runs out, leaving the assertions that follow to fail, and it always idles once more at the
     * end.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGuestsRowSignsOutAndTheStartScreenShowsAgain() throws Exception {
        // Runs the androidx startup initializers registered under this authority, as app start
        // would.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        Portal portal = new Portal("https://portal.invalid", false);
        // initUser is a suspend function; runBlocking supplies its continuation and waits for the
        // created user.
        User user = (User) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.initUser(portal, RuntimeEnvironment.getApplication(), continuation));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController navigation = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        idleUntil(() -> navigation.getCurrentDestination().getId() == R.id.mapListFragment);

        shadowOf(activity).clickMenuItem(R.id.show_profile);
        idleUntil(() -> navigation.getCurrentDestination().getId() == R.id.profileContainerFragment);
        // Row 0 is the user's row, and at start that user is a guest.
        UserProfileItem row = (UserProfileItem) profileRows(activity).get(0);
        assertTrue(row.isSignedInAsGuest);

        // the sign-out's hooks held once reached, the user still set, while the screens settle (the order the race took
        // in some runs), then let go
        CountDownLatch reached = new CountDownLatch(1);
        CountDownLatch held = new CountDownLatch(1);
        UserStore store = UserService.userServiceStore;
        // Every UserStore call is forwarded to the original store, but clearUser first signals
        // reached and then blocks on held. If clearUser were called on the test's thread,
        // held.await would never return, since only that thread counts held down.
        UserService.userServiceStore = (UserStore) Proxy.newProxyInstance(UserStore.class.getClassLoader(), new Class<?>[] {UserStore.class}, (proxy, method, args) -> {
            if (method.getName().equals("clearUser")) {
                reached.countDown();
                held.await();
            }
            return method.invoke(store, args);
        });
        row.onClick.invoke();
        // Waits until the sign-out reaches clearUser, while the user is still set.
        idleUntil(() -> reached.getCount() == 0);
        // About half a second of screen updates while clearUser is held.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Releases clearUser so the sign-out can finish.
        held.countDown();
        idleUntil(() -> UserService.getCurrentUser() == null && navigation.getCurrentDestination().getId() == R.id.startFragment);
        // Puts the unwrapped store back before the second sign-in.
        UserService.userServiceStore = store;

        assertNull(UserService.getCurrentUser());
        assertEquals(R.id.startFragment, navigation.getCurrentDestination().getId());

        // another user signs in: the profile is theirs, with its Sign out row
        StandInPortal standIn = StandInPortal.start(StandInPortal.DATA, 0);
        // The finally block stops the server even when an assertion fails.
        try {
            new StandInPortalSignIn(activity).signInBehindTheCheck(standIn.getUrl(), "mgarcia", "trail-map-7");
            shadowOf(activity).clickMenuItem(R.id.show_profile);
            idleUntil(() -> navigation.getCurrentDestination().getId() == R.id.profileContainerFragment);
            List<SettingItem> rows = profileRows(activity);
            assertEquals("Mar Garcia", ((UserProfileItem) rows.get(0)).name);
            // The last row is expected to be Sign out.
            assertEquals(R.string.sign_out, ((SettingRowItem) rows.get(rows.size() - 1)).title);
            // Signs the second user out and waits for it, so the test ends with no user.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        } finally {
            standIn.stop();
        }
    }

    /** The rows of the profile screen shown in the activity's profile container. */
    private static List<SettingItem> profileRows(MainActivity activity) {
        // Walks from the main host to its primary child (the profile container), then to the
        // container's profile host and that host's primary child; a cast fails if another screen
        // is on top at any level.
        ProfileContainerFragment container = (ProfileContainerFragment) ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        NavHostFragment profileHost = (NavHostFragment) container.getChildFragmentManager().findFragmentById(R.id.profileNavHostFragment);
        ProfileFragment profile = (ProfileFragment) profileHost.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = profile.requireView().findViewById(R.id.setting_list);
        return ((ProfileAdapter) list.getAdapter()).getCurrentList();
    }
}
