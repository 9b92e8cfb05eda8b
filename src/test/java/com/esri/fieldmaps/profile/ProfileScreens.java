package com.esri.fieldmaps.profile;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;

import app.account.UserService;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/** Test set-up for the profile screens: a signed-in user with settings, and the profile graph's navigation recorded. */
final class ProfileScreens {
    private ProfileScreens() {
    }

    /** Signs a user in with fresh settings (as sign-in does through User.migrateLegacySettings). */
    static SettingsRepository signIn(Application app, CoroutineScope scope) {
        app.getSharedPreferences("profile-screens-test", Context.MODE_PRIVATE).edit().clear().commit();
        User user = new User(true, "https://portal.example.test/portal", "Field User", "fielduser", true, "id@portal.example.test",
                null, null, null, Collections.emptyList(), null, null, new LinkedHashSet<>());
        SettingsRepository settings = new SettingsRepository(app, app.getSharedPreferences("profile-screens-test", Context.MODE_PRIVATE), scope);
        try {
            java.lang.reflect.Field field = User.class.getDeclaredField("userSettings");
            field.setAccessible(true);
            field.set(user, settings);
            // what User.migrateLegacySettings sets too, and the user store the application sets up at start (a sign-out clears both)
            field = User.class.getDeclaredField("popupExpressionManagerCache");
            field.setAccessible(true);
            field.set(user, new app.popup.expression.PopupExpressionManagerCache(app, user.scope));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        UserService.userServiceStore = new app.account.SharedPreferencesUserStore(app);
        UserService.publishUser(user);
        return settings;
    }

    /** The destinations opened, in order; screens are not created. */
    static final class Recorder extends Navigator<NavDestination> {
        final List<Integer> opened;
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
    static Recorder navigation(Context context, View view) {
        List<Integer> opened = new ArrayList<>();
        Recorder recorder = new Recorder("fragment", opened);
        NavController controller = new NavController(context);
        controller.getNavigatorProvider().addNavigator("fragment", recorder);
        controller.getNavigatorProvider().addNavigator("dialog", new Recorder("dialog", opened));
        controller.setGraph(R.navigation.profile_navigation);
        Navigation.setViewNavController(view, controller);
        return recorder;
    }
}
