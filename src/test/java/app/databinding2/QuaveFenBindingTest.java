/*
 * Drives the GPS details sheet through the app's shared location state and checks both the toolbar
 * and the sheet view model's rows. bind publishes a signed-in user, inflates the layout, ties the
 * binding to a resumed lifecycle owner, sets a QuaveFenSheetViewModel as variable 4, drains the
 * main looper and then applies the bindings. Each test then sets a fix on
 * GnssServices.locationState and drains the looper again before reading. The shared location state
 * and the published user persist across tests, so tearDown destroys the owner, clears both of them
 * and cancels the scope.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.account.UserService;
import app.location2.AltitudeType;
import app.location2.GnssLocation;
import app.location2.GnssServices;
import app.location2.PositionFix;
import app.location2.LocationSourceType;
import app.quavefen.FieldItem;
import app.quavefen.GpsMutableFieldItem;
import app.quavefen.QuaveFenSheetViewModel;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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

/** The GPS details sheet: the source as the title, the time of the last fix, and the fix's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class QuaveFenBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The unconfined dispatcher runs coroutines started in this scope at once on the calling
     * thread, so work begun during user setup doesn't wait for a dispatch.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    /**
     * A resumed owner makes any LiveData observer registered through it active at once.
     */
    private final LifecycleOwner owner = MapScreenSetup.resumedOwner();

    @After
    public void tearDown() {
        // the sheet's rows stop observing the app's shared location
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
        // Cleared so the next test starts with no fix in the shared location state.
        GnssServices.locationState.setValue(null);
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    private QuaveFenBinding bind() throws ReflectiveOperationException {
        // the settings a user gets at sign-in (User.migrateLegacySettings, which needs a loaded portal)
        User user = MapScreenSetup.signedInUser(app, "gps-details-test", scope);
        // Published before the view model is created, so the sheet is built for a signed-in user.
        UserService.publishUser(user);

        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.gps_details_fragment, null, false);
        QuaveFenBinding binding = new QuaveFenBinding(null, root);
        binding.setLifecycleOwner(owner);
        // the map's view model is read only for the location sharing row, which a user without a tracking role doesn't get
        binding.setVariable(4, new QuaveFenSheetViewModel(null, null, app));
        // Drains work the new view model posted to the main looper before the bindings are
        // applied, so the first pass already shows the initial title and subtitle.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
        return binding;
    }

    /**
     * A minimal fix in which only the source name, timestamp, stale flag and the accuracy passed
     * in vary. The other values are fixed, with NaN for values the fix lacks.
     */
    private static PositionFix fix(String source, double horizontalAccuracy, Calendar time, boolean stale) {
        return new PositionFix() {
            public double getAltitude() { return Double.NaN; }
            public Map<String, Object> getAttributes() { return Collections.emptyMap(); }
            public double getAzimuth() { return Double.NaN; }
            public double getHorizontalAccuracy() { return 87.5; }
            public long getAge() { return 0; }
            public LocationSourceType getQuality() { return LocationSourceType.Nmea; }
            public Point getPosition() { return new Point(-117.18, 34.0575); }
            public short getSatelliteCount() { return 9; }
            public double getSpeed() { return Double.NaN; }
            public Calendar getTimeStamp() { return time; }
            public double getVerticalAccuracy() { return horizontalAccuracy; }
            public boolean isStale() { return stale; }
            public String getSourceName() { return source; }
        };
    }

    /**
     * Each row is cast to GpsMutableFieldItem and its current LiveData value is read, which is
     * null when the row has nothing to show.
     */
    private static String value(List<FieldItem> rows, int index) {
        return ((GpsMutableFieldItem) rows.get(index)).value.getValue();
    }

    @Test
    public void aNewFixNamesItsSourceAndFillsTheRows() throws ReflectiveOperationException {
        QuaveFenBinding binding = bind();
        assertEquals(app.getString(R.string.location_settings_location_provider_integrated), binding.toolbar.getTitle().toString());
        assertEquals(app.getString(R.string.gps_details_no_location), binding.toolbar.getSubtitle().toString());

        Calendar time = Calendar.getInstance();
        // Setting the shared location state is what drives the sheet. The looper is drained and
        // the bindings rerun before the toolbar is read again.
        GnssServices.locationState.setValue(fix("Receiver 1", 2.5, time, false));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();

        assertEquals("Receiver 1", binding.toolbar.getTitle().toString());
        // The expected text is built the same way the sheet shows it, as a medium-length time from
        // the fix's own timestamp in the default locale.
        String shown = DateFormat.getTimeInstance(DateFormat.MEDIUM).format(time.getTime());
        assertEquals(app.getString(R.string.gps_details_last_update, shown), binding.toolbar.getSubtitle().toString());
        List<FieldItem> rows = binding.mViewModel.items.getValue();
        // Each row's value gets a no-op observer on the resumed owner before it is read, so a
        // LiveData that only updates while observed holds the value for the current fix.
        for (FieldItem row : rows) {
            ((GpsMutableFieldItem) row).value.observe(owner, value -> { });
        }
        // The 2.5 passed to fix() is expected in the first row through the meters string, and the
        // 9 satellites come back in row 3 as a plain "9".
        assertEquals(app.getString(R.string.gps_details_meters, "2.5"), value(rows, 0));
        // a value the fix doesn't have stays empty
        assertNull(value(rows, 1));
        assertEquals("9", value(rows, 3));
    }

    @Test
    public void aStaleFixSaysSo() throws ReflectiveOperationException {
        QuaveFenBinding binding = bind();
        Calendar time = Calendar.getInstance();
        GnssServices.locationState.setValue(fix("Receiver 1", 2.5, time, true));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
        String shown = DateFormat.getTimeInstance(DateFormat.MEDIUM).format(time.getTime());
        // The stale flag switches the subtitle to the stale wording, with the same formatted time.
        assertTrue(binding.toolbar.getSubtitle().toString().equals(app.getString(R.string.gps_details_last_update_stale, shown)));
    }

    @Test
    public void aReceiversFixShowsItsAccuraciesAltitudeFixTypeAndSatellitesInView() throws ReflectiveOperationException {
        QuaveFenBinding binding = bind();
        // 0.02 m horizontal and 0.03 m vertical accuracy, 412 m high, moving on course 87.5
        GnssServices.locationState.setValue(new GnssLocation(new Point(-117.18, 34.0575, 412.0), Calendar.getInstance(), 0.02, 0.03, 0, 87.5, 1.2f, 0.8f, 0.9f, 1f, 0,
                NmeaFixType.RTK, (short) 14, (short) 21, NmeaAccuracyType.UNKNOWN, 0f, Double.NaN, AltitudeType.Msl, "Receiver 1",
                LocationSourceType.Nmea, false, null, null, Collections.emptyMap()));
        // Only the view model's rows are read here, so the bindings aren't rerun after the drain.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<FieldItem> rows = binding.mViewModel.items.getValue();
        for (FieldItem row : rows) {
            ((GpsMutableFieldItem) row).value.observe(owner, value -> { });
        }
        assertEquals(app.getString(R.string.gps_details_meters, "0.02"), value(rows, 0));
        assertEquals(app.getString(R.string.gps_details_meters, "0.03"), value(rows, 1));
        // 412.0 metres is expected to read "412", so a whole value is shown without its trailing
        // zero, while 0.02 and 0.03 keep their digits.
        assertEquals(app.getString(R.string.gps_details_meters, "412"), value(rows, 2));
        assertEquals(app.getString(R.string.nmea_fix_type_rtk), value(rows, 5));
        // a receiver that doesn't say where its accuracy comes from leaves the row empty
        assertNull(value(rows, 6));
        // Of the two counts passed, 14 and 21, row 7 is expected to show 21.
        assertEquals("21", value(rows, 7));
    }
}
