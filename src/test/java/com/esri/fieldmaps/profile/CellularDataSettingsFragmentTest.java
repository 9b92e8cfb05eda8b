/*
 * Checks the cellular data settings screen. It attaches the fragment by tag, checks the toolbar
 * title and both row labels, and records the starting sync and download settings. It then clicks
 * the sync row (middleLayout), the download row (rootLayout) and the download switch (firstSwitch)
 * in turn. After each click only the matching repository value flips, and secondSwitch keeps
 * showing sync while firstSwitch shows download. Comparing against the recorded values keeps the
 * test independent of the defaults.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.UserService;
import app.databinding2.AbstractSettingsBinding;
import app.settings3.SettingsRepository;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.fieldmaps.R;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cellular data settings screen: its two labelled rows, and the download row's switch, switch syncing and downloading over cellular data; each row's switch shows its own setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class CellularDataSettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    /**
     * Set in the test from the fragment found by its tag.
     */
    private AbstractSettingsBinding binding;

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void eachRowSwitchesItsOwnSetting() {
        SettingsRepository settings = ProfileScreens.signIn(app, scope);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // Added under the tag screen so the next line can find the fragment again.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CellularDataSettingsFragment(), "screen").commitNow();
        binding = androidx.databinding.DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentByTag("screen").requireView());
        // Lets posted work run so the switches reflect the stored settings before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // titled, each row labelled with what it switches
        assertEquals(app.getString(R.string.cellular_data_setting_title), binding.settingsToolbar.getTitle().toString());
        assertEquals(app.getString(R.string.cellular_data_sync_and_update), ((TextView) binding.middleLayout.findViewById(R.id.sync_and_update_title)).getText().toString());
        assertEquals(app.getString(R.string.cellular_data_downloads), ((TextView) binding.rootLayout.findViewById(R.id.downloads_title)).getText().toString());
        boolean sync = (Boolean) settings.syncOnCellularState.getValue();
        boolean download = (Boolean) settings.downloadOnCellularState.getValue();

        binding.middleLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!sync, (Boolean) settings.syncOnCellularState.getValue());
        // The download setting must stay untouched when the sync row is clicked.
        assertEquals(download, (Boolean) settings.downloadOnCellularState.getValue());
        // (each row's own switch shows its setting)
        assertEquals(!sync, binding.secondSwitch.isChecked());
        assertEquals(download, binding.firstSwitch.isChecked());

        // The sync value stays flipped from the first click, while download now flips.
        binding.rootLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!sync, (Boolean) settings.syncOnCellularState.getValue());
        assertEquals(!download, (Boolean) settings.downloadOnCellularState.getValue());
        assertEquals(!download, binding.firstSwitch.isChecked());

        // the download row's switch itself switches it back
        binding.firstSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(download, (Boolean) settings.downloadOnCellularState.getValue());
        assertEquals(download, binding.firstSwitch.isChecked());
        assertEquals(!sync, binding.secondSwitch.isChecked());
    }
}
