/*
 * Tests AppSettings' static accessors against a real SharedPreferences file and, for managed
 * settings, Robolectric's RestrictionsManager. setUp reassigns both static fields before each
 * test: preferences point at a private file, and any restrictions manager an earlier test
 * installed is cleared.
 */
package app.settings3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppSettings.preferences = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
        AppSettings.restrictionsManager = null;
    }

    @Test
    public void tokenIntervalIsStoredAndClearedToUnset() {
        AppSettings.setOauthTokenInterval(30);
        assertEquals(Integer.valueOf(30), AppSettings.getOauthTokenInterval());
        // Passing null clears the stored interval, so the getter gives null rather than the old 30
        // or some default.
        AppSettings.setOauthTokenInterval(null);
        assertNull(AppSettings.getOauthTokenInterval());
    }

    @Test
    public void installIdIsMadeOnceAndKept() {
        String id = AppSettings.getUniqueInstallId();
        // 36 characters is the length of a hyphenated UUID string, and the second call must return
        // the same value, so the id is kept once made.
        assertEquals(36, id.length());
        assertEquals(id, AppSettings.getUniqueInstallId());
    }

    @Test
    public void managedTraceLimitCountsOnlyWhenPositive() {
        // With no restrictions manager set, the managed limit reads as unset.
        assertNull(AppSettings.getMaxTraceResults());
        RestrictionsManager restrictions = app.getSystemService(RestrictionsManager.class);
        AppSettings.restrictionsManager = restrictions;
        Bundle bundle = new Bundle();
        bundle.putInt("maxTraceResults", 50);
        shadowOf(restrictions).setApplicationRestrictions(bundle);
        assertEquals(Integer.valueOf(50), AppSettings.getMaxTraceResults());
        // The same bundle is changed and applied again, and a limit of 0 reads as unset rather
        // than as zero.
        bundle.putInt("maxTraceResults", 0);
        shadowOf(restrictions).setApplicationRestrictions(bundle);
        assertNull(AppSettings.getMaxTraceResults());
    }
}
