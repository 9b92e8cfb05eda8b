/*
 * Opens the profile screen the way the app does, from the maps list's profile menu item in the
 * main graph, with real fragments at every level. The first test reads the profile adapter's rows,
 * then lays the list out to find the user's name on screen. The second test taps settings rows and
 * checks the profile graph's destination after each tap. Each test builds its own activity
 * controller, which tearDown destroys before clearing the static user and cancelling the coroutine
 * scope.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserService;
import app.profile.SettingItem;
import app.profile.SettingRowItem;
import app.profile.UserProfileItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreLinearUnit;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreUnit;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The profile screen, opened from the maps list's profile item through the main graph (the profile
 * container and its profile graph): the signed-in user's row and the settings rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreLinearUnit.class, ShadowCoreUnit.class})
public class ProfileFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // Unconfined: the signed-in user's coroutines start at once on the calling thread.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    /** The test's activity, destroyed after it (else its profile screen still observes the sign-out requests of later tests). */
    private ActivityController<AppCompatActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
        // The published user is static; clearing it keeps later tests from starting signed in.
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the maps list, signs a user in and taps the list's profile item. */
    private ProfileFragment openFromTheMapsList() {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Sets up the activity, sets the main graph past its start screen, signs a user in, taps
        // the profile item and returns the profile fragment found in the profile container's host.
        return ProfileScreens.openFromTheMapsList(controller, app, scope);
    }


    @Test
    public void theMapsListsProfileItemOpensTheProfileScreenWithTheUsersRows() {
        ProfileFragment profile = openFromTheMapsList();

        RecyclerView list = profile.requireView().findViewById(R.id.setting_list);
        // The adapter's current list is read directly, so no layout pass is needed for these
        // checks.
        List<SettingItem> rows = ((app.profile.ProfileAdapter) list.getAdapter()).getCurrentList();
        UserProfileItem user = (UserProfileItem) rows.get(0);
        assertEquals("Field User", user.name);
        assertEquals("fielduser", user.nameSubtitle);
        // The last row must be Sign out.
        assertEquals(R.string.sign_out, ((SettingRowItem) rows.get(rows.size() - 1)).title);
        // the user's row is shown with the user's name
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        assertTrue(MapScreenSetup.containsText(first.itemView, "Field User"));
    }

    @Test
    public void aSettingsRowOpensItsScreenInTheProfileGraph() {
        ProfileFragment profile = openFromTheMapsList();
        RecyclerView list = profile.requireView().findViewById(R.id.setting_list);
        List<SettingItem> rows = ((app.profile.ProfileAdapter) list.getAdapter()).getCurrentList();
        NavController profileGraph = NavHostFragment.findNavController(profile);

        // row looks the item up by its title resource, and invoking onClick is what a tap on the
        // row does.
        row(rows, R.string.units_settings_units_title).onClick.invoke();
        idle();
        assertEquals(R.id.units_fragment, profileGraph.getCurrentDestination().getId());
        // Unlike the recording navigators, this graph creates real screens, so the new primary
        // fragment is a UnitsFragment.
        assertTrue(profile.getParentFragmentManager().getPrimaryNavigationFragment() instanceof UnitsFragment);

        // Back on the profile screen, the rows list read earlier is reused, so its onClick
        // handlers must still navigate.
        profileGraph.navigateUp();
        idle();
        row(rows, R.string.collection_title).onClick.invoke();
        idle();
        assertEquals(R.id.collection_settings_fragment, profileGraph.getCurrentDestination().getId());
    }

    // Returns the first row whose title id matches; when none does, the AssertionError names the
    // missing id.
    private static SettingRowItem row(List<SettingItem> rows, int title) {
        for (SettingItem item : rows) {
            if (item instanceof SettingRowItem && ((SettingRowItem) item).title == title) {
                return (SettingRowItem) item;
            }
        }
        throw new AssertionError("no row " + title);
    }
}
