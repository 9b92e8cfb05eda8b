/*
 * Tests that the view model posts its dialog event in response to GNSS fixes pushed into a shared,
 * static location state. The tests run under Robolectric, and the main looper is idled after each
 * push so that observers run. Each test signs in with fresh settings bound to a coroutine scope,
 * sets the active profile, builds the view model, then feeds fixes of chosen types and reads the
 * event. Tear-down resets the static location state and user and cancels the scope so nothing
 * carries into the next test.
 */
package com.esri.fieldmaps;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Looper;

import app.account.UserService;
import app.location.LocationSourceType;
import app.location2.GnssLocation;
import app.location2.GnssServices;
import app.settings3.SettingsRepository;
import app.ui.ConsumableEvent;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import app.location2.AltitudeType;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;

import java.util.Calendar;
import java.util.Collections;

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

/**
 * The map screen's warning about the location profile: a high-accuracy (RTK) fix while the active
 * profile is the default one asks once; a profile of the user's own takes the fix silently.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class IncompatibleLocationProfileViewModelTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * The unconfined dispatcher starts coroutines launched in this scope on the calling thread, so
     * work begun by sign-in starts without the test dispatching it.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        // Clearing the static location state keeps a fix from one test from reaching the next
        // test's view model.
        GnssServices.locationState.setValue(null);
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    private SettingsRepository signIn() throws ReflectiveOperationException {
        return MapScreenSetup.signInWithFreshSettings(application, "incompatible-profile-test", scope).getUserSettings();
    }

    private static void fix(NmeaFixType fixType) {
        // Only the fix type varies between calls, so the type alone decides whether the event is
        // posted.
        GnssServices.locationState.setValue(new GnssLocation(new Point(-117.18, 34.0575, 412.0), Calendar.getInstance(), 0.02, 0.03, 0, 0, 1.2f, 0.8f, 0.9f, 1f, 0,
                fixType, (short) 14, (short) 21, NmeaAccuracyType.UNKNOWN, 0f, Double.NaN, AltitudeType.Msl, "Receiver 1",
                app.location2.LocationSourceType.Nmea, false, null, null, Collections.emptyMap()));
        // Idling delivers the posted location to main-thread observers before the caller reads the
        // event.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that an unhandled event is present, marks it handled, then sets the value to null so
     * a later null check shows that no new event was posted.
     */
    private static void consume(IncompatibleLocationProfileViewModel viewModel) {
        ConsumableEvent<?> event = viewModel.showDialogEvent.getValue();
        assertNotNull(event);
        assertNotNull(event.getContentIfNotHandled());
        viewModel.showDialogEvent.setValue(null);
    }

    @Test
    public void anRtkFixWithTheDefaultProfileWarnsOnce() throws ReflectiveOperationException {
        signIn();
        IncompatibleLocationProfileViewModel viewModel = new IncompatibleLocationProfileViewModel();
        // Lets the view model's initial observation settle before any fix arrives.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        fix(NmeaFixType.DGPS);
        // A DGPS fix is not RTK, so no event is posted.
        assertNull(viewModel.showDialogEvent.getValue());

        fix(NmeaFixType.RTK);
        consume(viewModel);

        // a later fixed or float RTK fix doesn't ask again
        fix(NmeaFixType.FRTK);
        // The value was cleared in consume, so null means the FRTK fix posted nothing.
        assertNull(viewModel.showDialogEvent.getValue());
    }

    @Test
    public void aProfileOfTheUsersOwnTakesRtkFixes() throws ReflectiveOperationException {
        SettingsRepository settings = signIn();
        LocationProfile own = new LocationProfile("Network datum", SpatialReferences.getWgs84(), SpatialReferences.getWgs84(), null, null,
                false, LocationSourceType.UserDefined);
        settings.addLocationProfile(own);
        // The profile is added and activated before the view model is built, so it is already
        // active when the view model starts observing.
        settings.activateLocationProfile(own);
        IncompatibleLocationProfileViewModel viewModel = new IncompatibleLocationProfileViewModel();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        fix(NmeaFixType.RTK);
        assertNull(viewModel.showDialogEvent.getValue());
    }
}
