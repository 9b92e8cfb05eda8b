package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.account.UserService;
import app.settings3.SettingsRepository;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.profile.CellularDataSettingsFragment;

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

/**
 * The cellular data rows of the profile's cellular data screen: the sync row (binding_1, under the sync and update
 * title) switches syncing over cellular data and its switch (binding_2) shows that setting; the download row
 * (binding_3) switches downloading and its switch (binding_4) shows that one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class SyncSettingsBinding2Test {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    private SettingsRepository signIn() throws ReflectiveOperationException {
        return MapScreenSetup.signInWithFreshSettings(app, "sync-settings-binding-test", scope).getUserSettings();
    }

    @Test
    public void eachRowSwitchesTheSettingItsSwitchShows() throws Exception {
        SettingsRepository settings = signIn();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CellularDataSettingsFragment(), "screen").commitNow();
        AbstractSettingsBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentByTag("screen").requireView());
        shadowOf(Looper.getMainLooper()).idle();
        boolean sync = (Boolean) settings.syncOnCellularState.getValue();
        boolean download = (Boolean) settings.downloadOnCellularState.getValue();

        // the sync row: sync changes, download stays, and the row's own switch shows the new sync setting
        binding.middleLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!sync, (Boolean) settings.syncOnCellularState.getValue());
        assertEquals(download, (Boolean) settings.downloadOnCellularState.getValue());
        assertEquals(!sync, binding.secondSwitch.isChecked());
        assertEquals(download, binding.firstSwitch.isChecked());

        // the download row's switch: download changes and that switch shows it
        binding.firstSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!sync, (Boolean) settings.syncOnCellularState.getValue());
        assertEquals(!download, (Boolean) settings.downloadOnCellularState.getValue());
        assertEquals(!download, binding.firstSwitch.isChecked());
        assertEquals(!sync, binding.secondSwitch.isChecked());
    }
}
