package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserService;
import app.offline.OfflineDataManager;
import app.offline2.CachedItem;
import app.portal.PortalKt;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.browse.MapListFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;

import java.util.Collections;
import java.util.LinkedHashSet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The set-up the map screen's tests share: the program started with the guest user of a portal (the application's
 * start-up, then MainActivity on the maps list) or with the stand-in portal's user signed in behind the licence check,
 * a map package put on the device and opened from its row; a signed-in user with settings, and a bottom sheet on a
 * plain activity; waiting on the main looper and finding views and fragments.
 */
public final class MapScreenSetup {
    public ActivityController<MainActivity> controller;
    public MainActivity activity;
    public NavHostFragment navHost;
    public NavController navigation;

    private MapScreenSetup() {
    }

    public static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    public static View findClickableWithText(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findClickableWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return view.hasOnClickListeners() && containsText(view, text) ? view : null;
    }

    /** The list's row that shows the text, once it shows; the list is scrolled through its rows, as only those that fit are laid out. */
    public static View findRow(RecyclerView rows, String text) throws InterruptedException {
        View row = null;
        for (int i = 0; i < 1000 && row == null; i++) {
            idle(1);
            row = findClickableWithText(rows, text);
            int count = rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
            if (row == null && count > 0) {
                rows.scrollToPosition(i % count);
            }
        }
        assertNotNull("a row shows " + text, row);
        return row;
    }

    public static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The first fragment of the type under the manager, its children's included. */
    public static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T found = find(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** An instance made without running its constructor (which needs the GIS runtime's native core). */
    public static <T> T allocate(Class<T> type) throws ReflectiveOperationException {
        java.lang.reflect.Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
    }

    public static void set(Class<?> owner, Object target, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** The application started and the guest user of a portal present, as when the program starts. */
    public static void startWithAGuestUser() throws Exception {
        // (else the tracking session's timeout throws, which cancels the user's scope and its settings' saving)
        TestWorkManager.start(RuntimeEnvironment.getApplication());
        Portal portal = new Portal("https://portal.invalid", false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.initUser(portal, RuntimeEnvironment.getApplication(), continuation));
    }

    /** MainActivity launched, waited for until it shows the maps list. */
    public static MapScreenSetup launchToTheMapsList() throws Exception {
        MapScreenSetup started = signedIn;
        signedIn = null;
        // the program this test's sign-in started (signInToTheMapsList) shows the maps list already
        if (started != null && started.activity.getApplication() == RuntimeEnvironment.getApplication()) {
            return started;
        }
        MapScreenSetup setup = new MapScreenSetup();
        setup.controller = Robolectric.buildActivity(MainActivity.class).setup();
        setup.activity = setup.controller.get();
        setup.navHost = (NavHostFragment) setup.activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        setup.navigation = setup.navHost.getNavController();
        for (int i = 0; i < 100 && setup.navigation.getCurrentDestination().getId() != R.id.mapListFragment; i++) {
            idle(5);
        }
        return setup;
    }

    /** The program started with a guest user, showing the maps list. */
    public static MapScreenSetup startAtTheMapsList() throws Exception {
        startWithAGuestUser();
        return launchToTheMapsList();
    }

    /** The map package put on the device (the list's "on device" section), the list refreshed, its row tapped; waits for the map screen. */
    public void openFromTheList(CachedItem map) throws Exception {
        MapListFragment list = (MapListFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        OfflineDataManager.INSTANCE.tryCacheItem(map);
        list.getBrowseViewModel().reloadItems();
        openTheRow(map.getTitleFlow().getValue());
    }

    /** {@link #openFromTheList}, then checks that the map screen shows, and gives its fragment. */
    public MainFragment openOnTheMapScreen(CachedItem map) throws Exception {
        openFromTheList(map);
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());
        return (MainFragment) shown();
    }

    public void waitForTheMapScreen() throws InterruptedException {
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.mainFragment; i++) {
            idle(1);
        }
    }

    public Fragment shown() {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The map package taken off the device and the user signed out. */
    public static void closeAndSignOut(CachedItem map) throws Exception {
        OfflineDataManager.INSTANCE.resetItem(map, false);
        // (the reset posts on OfflineDataManager.itemUpdates: a post left pending by the test's end would hold back every later one)
        idle(1);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
    }

    /** A signed-in user of a portal, whose settings are kept in the named preferences. */
    public static User signedInUser(Application app, String preferences, CoroutineScope scope) throws ReflectiveOperationException {
        User user = new User(true, "https://portal.example.test/portal", "Field User", "fielduser", true, "id@portal.example.test",
                null, null, null, Collections.emptyList(), null, null, new LinkedHashSet<>());
        set(User.class, user, "userSettings", new SettingsRepository(app, app.getSharedPreferences(preferences, Context.MODE_PRIVATE), scope));
        return user;
    }

    /** {@link #signedInUser} with fresh settings (the preferences cleared), published as the current user. */
    public static User signInWithFreshSettings(Application app, String preferences, CoroutineScope scope) throws ReflectiveOperationException {
        app.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit().clear().commit();
        User user = signedInUser(app, preferences, scope);
        UserService.publishUser(user);
        return user;
    }

    /** A lifecycle owner that stays resumed, for a binding shown outside a screen. */
    public static LifecycleOwner resumedOwner() {
        return new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }

    /** A plain activity in the app's theme, resumed. */
    public static AppCompatActivity themedActivity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        return activity;
    }

    /** The maps list shown on the activity, in the app's theme. */
    public static MapListFragment showTheMapsList(AppCompatActivity activity) {
        activity.setTheme(R.style.Theme_FieldMaps);
        MapListFragment list = new MapListFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("openItemId", null);
        list.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** A bottom sheet shown on a plain activity in the app's theme. */
    public static BottomSheetFragment sheetOnAnActivity() {
        BottomSheetFragment sheet = new BottomSheetFragment();
        themedActivity().getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet, "sheet").commitNow();
        return sheet;
    }

    /** The program a sign-in started, on the maps list, until the next launchToTheMapsList takes it. */
    private static MapScreenSetup signedIn;

    /**
     * The program started on its start screen, the stand-in portal's user signed in there behind the licence check
     * (StandInPortalSignIn.signInBehindTheCheck); the maps list shown. The next launchToTheMapsList gives this program.
     */
    public static MapScreenSetup signInToTheMapsList(String url, String username, String password) throws Exception {
        // (else the tracking session's timeout throws, which cancels the user's scope: the sign-in's hand-on and refresh never come)
        TestWorkManager.start(RuntimeEnvironment.getApplication());
        MapScreenSetup setup = new MapScreenSetup();
        setup.controller = Robolectric.buildActivity(MainActivity.class).setup();
        setup.activity = setup.controller.get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        new StandInPortalSignIn(setup.activity).signInBehindTheCheck(url, username, password);
        setup.navHost = (NavHostFragment) setup.activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        setup.navigation = setup.navHost.getNavController();
        signedIn = setup;
        return setup;
    }

    /**
     * GnssServices makes the location services once, from the scope and activity set there when first read: after a test
     * that set its own (a scope it cancels, no activity) they are made again when next read, else a later test's location
     * provider manager runs in that cancelled scope (its prompts never shown).
     */
    public static void resetLocationServices() throws ReflectiveOperationException {
        Object[][] lazies = {{app.location2.GnssServices.dataSourceLazy, app.location2.DataSourceFactory.INSTANCE},
                {app.location2.GnssServices.authSessionLazy, app.location2.AuthSessionFactory.INSTANCE},
                {app.location2.GnssServices.flowLazy, app.location2.FlowProvider.INSTANCE}};
        for (Object[] lazy : lazies) {
            set(lazy[0].getClass(), lazy[0], "initializer", lazy[1]);
            set(lazy[0].getClass(), lazy[0], "_value", kotlin.UNINITIALIZED_VALUE.INSTANCE);
        }
    }

    /** The portal's user restored as the program restores a signed-in user at start: the portal loaded with the user's credential, then its user restored. */
    public static Portal restoreTheUser(String url, String username, String password) throws InterruptedException {
        Portal portal = new Portal(url, true);
        portal.setCredential(new UserCredential(username, password));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> PortalKt.tryLoad(portal, continuation));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.restoreUser(portal, RuntimeEnvironment.getApplication(), continuation));
        return portal;
    }

    /** The maps list's row that shows the title tapped; waits for the map screen, and gives the fragment shown. */
    public Fragment openTheRow(String title) throws InterruptedException {
        RecyclerView rows = ((MapListFragment) shown()).requireView().findViewById(R.id.browseRecyclerView);
        findRow(rows, title).performClick();
        waitForTheMapScreen();
        return shown();
    }
}
