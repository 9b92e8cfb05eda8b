/*
 * Checks the location sharing row's binding. Each test writes the tracking preference into a
 * cleared preferences file and gets a signed-in user from MapScreenSetup for that file name. It
 * then binds a TrackMyLocationViewModel for that user into the row's layout, drains the main
 * looper and flushes the bindings before asserting. The preference decides which of the two
 * switches is shown and whether it is checked. The test scope is cancelled after each test so
 * nothing launched in it outlives the test.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.quavefen.TrackMyLocationViewModel;

import com.esri.account.User;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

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

/** The GPS sheet's location sharing row: which switch shows, its state, and its summary. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class TrackingItemBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The unconfined dispatcher starts launched work at once in the calling thread instead of
     * queueing it.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    /**
     * A resumed owner makes the LiveData-backed binding expressions active, so their values reach
     * the views.
     */
    private final LifecycleOwner owner = MapScreenSetup.resumedOwner();

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
    }

    private TrackingItemBinding bind(boolean trackingEnabled) throws ReflectiveOperationException {
        // The file is cleared first so a value from an earlier test cannot carry over. commit
        // writes synchronously, so the value is in place before the user is built from the same
        // file name.
        app.getSharedPreferences("tracking-row-test", Context.MODE_PRIVATE).edit().clear()
                .putBoolean("setting_tracking_enabled_key", trackingEnabled).commit();
        // the settings a user gets at sign-in (User.migrateLegacySettings, which needs a loaded portal)
        User user = MapScreenSetup.signedInUser(app, "tracking-row-test", scope);

        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.track_my_location_item, null, false);
        TrackingItemBinding binding = new TrackingItemBinding(null, root);
        // The owner is set before the variable, so the view model's LiveData is observed from the
        // first binding.
        binding.setLifecycleOwner(owner);
        binding.setVariable(2, new TrackMyLocationViewModel(user, null, app));
        // Drains work posted to the main looper during setup before the bindings flush, so the
        // flush reads values that are already set.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void sharingShowsTheCheckedPrimarySwitchPausedUntilTheTrackerRuns() throws ReflectiveOperationException {
        TrackingItemBinding binding = bind(true);
        CompoundButton primary = (CompoundButton) binding.primarySwitch;
        assertEquals(View.VISIBLE, primary.getVisibility());
        // In the sharing case only the primary switch is visible; the not-sharing test checks the
        // reverse.
        assertEquals(View.GONE, ((View) binding.secondarySwitch).getVisibility());
        assertTrue(primary.isChecked());
        // without a tracking manager the row counts as paused: switches off, the paused message shown
        assertFalse(primary.isEnabled());
        assertEquals(app.getString(R.string.track_my_location_item_paused_message), ((TextView) binding.titleText).getText().toString());
    }

    @Test
    public void notSharingShowsTheUncheckedSecondarySwitch() throws ReflectiveOperationException {
        TrackingItemBinding binding = bind(false);
        assertEquals(View.GONE, ((View) binding.primarySwitch).getVisibility());
        assertEquals(View.VISIBLE, ((View) binding.secondarySwitch).getVisibility());
        assertFalse(((CompoundButton) binding.secondarySwitch).isChecked());
    }
}
