/*
 * Exercises the favourites menu item on the map areas screen. The first test publishes a signed-in
 * user with no active network and expects a prompt under the add-favourites error title with the
 * no-connection message, and the map left out of BasemapRegistry. The second starts a portal
 * server, restores a user against it, and expects the map in the registry and in the user's
 * favourites group on that portal. Both put the map into the activity's ItemStatusViewModel before
 * adding MapAreasFragment, click the menu item, then poll the main looper until the outcome
 * arrives.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.UserService;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalQueryParameters;
import standinportal.StandInPortal;
import static org.junit.Assert.assertTrue;
import app.offline2.PortalItemOfflineItem;
import app.picker.YesNoPromptDialogFragment;
import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.browse.MapAreasFragment;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Marking a map as a favourite from the map areas screen's menu: the portal's favourites
 * group is asked first, then the connection is checked under the title of the action tried.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCorePortalItem.class, ShadowCoreItem.class, ShadowCoreVector.class})
public class FavoriteOptionCoroutineTest {
    // Given to signedInUser and cancelled in tearDown; its default dispatcher runs work on
    // background threads.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    @After
    public void tearDown() {
        // Clears whatever user a test left published.
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void withoutANetworkAddingTheMapToFavouritesTellsTheUserAndLeavesItOut() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        User user = MapScreenSetup.signedInUser(application, "favorite-map-test", scope);
        Portal portal = new Portal("https://portal.example.test/portal", false);
        user.setPortal(portal);
        UserService.publishUser(user);
        PortalItem portalItem = new PortalItem(portal, "parks");
        portalItem.setTitle("Parks");
        PortalItemOfflineItem parks = new PortalItemOfflineItem(portalItem, null);
        // Set before the screen opens, so the favourite action's connection check finds no
        // network.
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        // Set before the fragment is added, so its views are inflated under the app's theme.
        activity.setTheme(R.style.Theme_FieldMaps);
        // what the maps list does before it opens the map's areas
        new ViewModelProvider(activity).get(ItemStatusViewModel.class).mapStatus.setValue(parks);
        MapAreasFragment fragment = new MapAreasFragment();
        // commitNow attaches the fragment at once, and the idle after it lets its menu be created
        // before the click.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // the screen's menu item, titled "add to favourites" for a map not among them
        shadowOf(activity).clickMenuItem(R.id.fav_menu_item);
        String title = application.getString(R.string.favorites_add_error_title);
        YesNoPromptDialogFragment prompt = null;
        // Up to 300 passes 10 ms apart, about 3 s; only a prompt with the add-error title is
        // taken, so any other prompt is ignored.
        for (int i = 0; i < 300 && prompt == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof YesNoPromptDialogFragment && title.equals(((YesNoPromptDialogFragment) child).promptInfo.title)) {
                    prompt = (YesNoPromptDialogFragment) child;
                }
            }
            Thread.sleep(10);
        }

        assertNotNull("the user is told, under the title of adding", prompt);
        assertEquals(application.getString(R.string.no_internet_connection), prompt.promptInfo.message);
        // The registry is checked by item id, not title.
        assertFalse("the map is not among the favourites", BasemapRegistry.containsBasemap("parks"));
    }

    @Test
    public void aMapAddedToFavouritesIsSharedWithTheUsersFavouritesGroupOnThePortal() throws Exception {
        // The server is stopped in finally, whatever the test's outcome.
        StandInPortal standIn = StandInPortal.start(StandInPortal.DATA, 0);
        try {
            Application application = RuntimeEnvironment.getApplication();
            // The returned portal is the one the map item and the favourites-group query below
            // both use.
            Portal portal = MapScreenSetup.restoreTheUser(standIn.getUrl(), "jsmith", "hydrant-42");
            PortalItemOfflineItem hydrants = new PortalItemOfflineItem(new PortalItem(portal, "0b1d2f3a4c5e60718293a4b5c6d70001"), null);

            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
            activity.setTheme(R.style.Theme_FieldMaps);
            new ViewModelProvider(activity).get(ItemStatusViewModel.class).mapStatus.setValue(hydrants);
            MapAreasFragment fragment = new MapAreasFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(activity).clickMenuItem(R.id.fav_menu_item);
            // (until the favourites' LiveData holds it: a post of it left pending at the test's end would hold back every later one)
            for (int i = 0; i < 500 && BasemapRegistry.basemapsLiveData.getValue().stream().noneMatch(item -> "0b1d2f3a4c5e60718293a4b5c6d70001".equals(item.itemId)); i++) {
                // Each pass runs pending main-thread posts and sleeps 10 ms, about 5 s at most
                // over 500 passes.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            assertTrue("the map is among the favourites", BasemapRegistry.containsBasemap("0b1d2f3a4c5e60718293a4b5c6d70001"));
            // the portal's favourites group now holds it beside the map it held
            java.util.List<String> titles = new java.util.ArrayList<>();
            // Queries the portal for items in the signed-in user's favourites group and keeps
            // their titles in the order returned.
            for (PortalItem item : portal.findItemsAsync(new PortalQueryParameters("group:" + portal.getUser().getFavoritesGroupId())).get().getResults()) {
                titles.add(item.getTitle());
            }
            // Compared as an ordered list, so this also checks the order the portal returns them
            // in.
            assertEquals(java.util.List.of("Hydrant inspections", "Trail survey"), titles);
        } finally {
            standIn.stop();
        }
    }
}
