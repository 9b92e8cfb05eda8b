package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

import app.account.UserService;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.browse.MapListFragment;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import org.robolectric.android.controller.ActivityController;

/** Test set-up for the profile screens: a signed-in user with settings, the profile screen opened from the maps list, and the profile graph's navigation recorded. */
public final class ProfileScreens {
    private ProfileScreens() {
    }

    /** Signs a user in with fresh settings (as sign-in does through User.migrateLegacySettings). */
    static SettingsRepository signIn(Application app, CoroutineScope scope) {
        app.getSharedPreferences("profile-screens-test", Context.MODE_PRIVATE).edit().clear().commit();
        User user;
        try {
            user = MapScreenSetup.signedInUser(app, "profile-screens-test", scope);
            // what User.migrateLegacySettings sets too, and the user store the application sets up at start (a sign-out clears both)
            MapScreenSetup.set(User.class, user, "popupExpressionManagerCache", new app.popup.expression.PopupExpressionManagerCache(app, user.scope));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        UserService.userServiceStore = new app.account.SharedPreferencesUserStore(app);
        UserService.publishUser(user);
        return user.getUserSettings();
    }

    /** The destinations opened, in order; screens are not created. */
    public static final class Recorder extends Navigator<NavDestination> {
        public final List<Integer> opened;
        final String name;

        Recorder(String name, List<Integer> opened) {
            this.name = name;
            this.opened = opened;
        }

        @Override
        public NavDestination createDestination() {
            return new NavDestination(name);
        }

        @Override
        public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
            opened.add(destination.getId());
            return destination;
        }

        @Override
        public boolean popBackStack() {
            return true;
        }
    }

    /** Puts the profile graph's controller on the view, with every screen recorded instead of shown. */
    public static Recorder navigation(Context context, View view) {
        List<Integer> opened = new ArrayList<>();
        Recorder recorder = new Recorder("fragment", opened);
        NavController controller = new NavController(context);
        controller.getNavigatorProvider().addNavigator("fragment", recorder);
        controller.getNavigatorProvider().addNavigator("dialog", new Recorder("dialog", opened));
        controller.setGraph(R.navigation.profile_navigation);
        Navigation.setViewNavController(view, controller);
        return recorder;
    }

    /** Opens the maps list on the activity, signs a user in and taps the list's profile item. */
    static ProfileFragment openFromTheMapsList(ActivityController<AppCompatActivity> controller, Application app, CoroutineScope scope) {
        UserService.publishUser(null);
        AppCompatActivity activity = controller.setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavController navigation = host.getNavController();
        // the main graph past its start screen: the maps list, as after the start's sign-in
        NavGraph graph = navigation.getNavInflater().inflate(R.navigation.main_navigation);
        graph.setStartDestination(R.id.browse_navigation);
        android.os.Bundle args = new android.os.Bundle();
        args.putString("openItemId", null);
        navigation.setGraph(graph, args);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MapListFragment);
        signIn(app, scope);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.show_profile);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.profileContainerFragment, navigation.getCurrentDestination().getId());
        Fragment container = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(container instanceof ProfileContainerFragment);
        NavHostFragment profileHost = (NavHostFragment) container.getChildFragmentManager().findFragmentById(R.id.profileNavHostFragment);
        assertEquals(R.id.profile_fragment, profileHost.getNavController().getCurrentDestination().getId());
        ProfileFragment profile = (ProfileFragment) profileHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertNotNull(profile);
        return profile;
    }
}
