/*
 * Builds a ProfileViewModel for a published user and checks its settings item list. The user's
 * settings repository reads a cleared preferences file with both cellular switches on and a chosen
 * offline-use flag. The profile item comes first and a separator second. Rows are found by title
 * resource, and taps are checked through the view model's event LiveData after idling the main
 * looper. tearDown clears the published user and cancels the scope the repository was given.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.account.UserService;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;

/** The profile screen's settings list (settings and profile): its rows and what their taps ask for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class ProfileViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * On the unconfined dispatcher, the repository's coroutines start at once on the calling
     * thread.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    private ProfileViewModel signIn(boolean loginRequired, String fullName) throws ReflectiveOperationException {
        // Offline use is allowed unless a test asks otherwise.
        return signIn(loginRequired, fullName, true);
    }

    private ProfileViewModel signIn(boolean loginRequired, String fullName, boolean offlineAllowed) throws ReflectiveOperationException {
        // commit writes at once, so the repository created below reads the seeded values; no
        // auto-sync key is written.
        app.getSharedPreferences("profile-test", Context.MODE_PRIVATE).edit().clear()
                .putBoolean("setting_sync_on_cellular_enabled_key", true).putBoolean("setting_download_on_cellular_key", true)
                .putBoolean("setting_offline_allowed_key", offlineAllowed).commit();
        User user = new User(loginRequired, "https://portal.example.test/portal", fullName, "fielduser", true, "id@portal.example.test",
                null, null, null, Collections.emptyList(), null, null, new LinkedHashSet<>());
        // the settings a signed-in user gets at sign-in (User.migrateLegacySettings, which needs a loaded portal)
        MapScreenSetup.set(User.class, user, "userSettings", new SettingsRepository(app, app.getSharedPreferences("profile-test", Context.MODE_PRIVATE), scope));
        UserService.publishUser(user);
        return new ProfileViewModel(app);
    }

    /**
     * Returns the first SettingRowItem with a matching title resource, skipping other item kinds,
     * or null when none matches.
     */
    private static SettingRowItem row(List<SettingItem> items, int title) {
        for (SettingItem item : items) {
            if (item instanceof SettingRowItem && ((SettingRowItem) item).title == title) {
                return (SettingRowItem) item;
            }
        }
        return null;
    }

    @Test
    public void listsTheUserFirstAndTheSignOutRowLastWhoseTapAsksToSignOut() throws ReflectiveOperationException {
        ProfileViewModel viewModel = signIn(true, "Ana Maria Lopez");
        List<SettingItem> items = viewModel.getSettingsItems().getValue();

        UserProfileItem user = (UserProfileItem) items.get(0);
        assertEquals("Ana Maria Lopez", user.name);
        // A three-word name gives the first letters of its first and last words.
        assertEquals("AL", user.initials);
        assertTrue(items.get(1) instanceof SeparatorItem);
        SettingRowItem signOut = (SettingRowItem) items.get(items.size() - 1);
        assertEquals(R.string.sign_out, signOut.title);

        // The tap's callback is run, then the looper is idled so the resulting event is delivered.
        signOut.onClick.invoke();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A non-null content shows the sign-out event was raised and not yet handled.
        assertNotNull(viewModel.getSignOutEvent().getValue().getContentIfNotHandled());
    }

    @Test
    public void aGuestHasNoSignOutRowAndTheCellularRowSumsUpBothSwitches() throws ReflectiveOperationException {
        ProfileViewModel viewModel = signIn(false, "Guest");
        List<SettingItem> items = viewModel.getSettingsItems().getValue();
        // A user without required login gets no sign-out row.
        assertNull(row(items, R.string.sign_out));
        // A one-word name gives a single initial.
        assertEquals("G", ((UserProfileItem) items.get(0)).initials);

        SettingRowItem cellular = row(items, R.string.cellular_data_setting_title);
        // A LiveData like this one may only update while observed, so an empty observer is
        // attached before its value is read.
        cellular.subtitle.observeForever(value -> { });
        // Both cellular switches were seeded on, so the subtitle is the sync-and-download text.
        assertEquals(app.getString(R.string.cellular_data_setting_subtitle_sync_and_download), cellular.subtitle.getValue());
        cellular.onClick.invoke();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // An unconsumed event means the tap asked for the cellular screen.
        assertFalse(viewModel.getCellularEvent().getValue().consumed);
    }

    @Test
    public void theAutoSyncSwitchStoresItsStateAndIsLeftOutWhenOfflineUseIsNotAllowed() throws ReflectiveOperationException {
        ProfileViewModel viewModel = signIn(true, "Field User");
        SettingSwitchItem autoSync = null;
        // Keeps the last SettingSwitchItem found in the list.
        for (SettingItem item : viewModel.getSettingsItems().getValue()) {
            if (item instanceof SettingSwitchItem) {
                autoSync = (SettingSwitchItem) item;
            }
        }
        // With no auto-sync key in the preferences, the switch starts checked.
        assertTrue(autoSync.isChecked.getValue());
        autoSync.isChecked.setValue(false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Unchecking the switch and idling writes false into the current user's settings.
        assertFalse((Boolean) UserService.getCurrentUser().getUserSettings().isAutoSyncEnabled.getValue());

        // A second sign-in rewrites the preferences with offline use not allowed and publishes a
        // new user; that list must hold no switch at all.
        for (SettingItem item : signIn(true, "Field User", false).getSettingsItems().getValue()) {
            assertFalse(item instanceof SettingSwitchItem);
        }
    }
}
