/*
 * Checks that SharedPreferencesUserStore persists recent portal URLs written through the
 * UserService singleton, so that a second store over the same application context reads them back
 * in order. It also checks that a missing or malformed stored user or recents list loads as null
 * and as an empty list, without failing.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPreferencesUserStoreTest {

    @Test
    public void recentPortalsSavedThroughTheUserServiceComeBackAfterARestart() {
        Application app = RuntimeEnvironment.getApplication();
        // as the application sets up the user service at start
        UserService.userServiceStore = new SharedPreferencesUserStore(app);
        // Saving goes through the singleton, which writes through the store assigned on the line
        // above, so that assignment must come first.
        UserService.INSTANCE.saveRecents(new ArrayList<>(List.of("https://gis.example.org/portal", "https://www.arcgis.com")));

        // the next start reads the same preferences file
        assertEquals(List.of("https://gis.example.org/portal", "https://www.arcgis.com"), new SharedPreferencesUserStore(app).loadRecents());
    }

    @Test
    public void nothingStoredOrUnreadableGivesNoUserAndNoRecents() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUserStore store = new SharedPreferencesUserStore(app);
        // A fresh preferences file holds neither key, so the user is null and the recents list is
        // empty.
        assertNull(store.loadUser());
        assertEquals(List.of(), store.loadRecents());

        // Writes broken JSON under the file and keys the test relies on the store reading; commit
        // is synchronous, so the loads below see the values.
        app.getSharedPreferences("com.esri.persistedUser", Context.MODE_PRIVATE).edit()
                .putString("user.key", "{not json").putString("recents.key", "[1,").commit();
        assertNull(store.loadUser());
        assertEquals(List.of(), store.loadRecents());
    }
}
