/*
 * Tests the streaming settings dialog. It shows the dialog through showNow and reaches into the
 * fragment's view model to set the mode, distance and interval index that the unit input binding
 * would otherwise take from the user. It presses the confirm button and checks that the repository
 * now holds the Distance mode, the distance converted to meters and the chosen interval in
 * seconds.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.account.UserService;
import app.databinding2.UnitInputBinding;
import app.profile.StreamingSettingsViewModel;
import app.settings.StreamingInterval;
import app.settings3.SettingsRepository;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreLinearUnit;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreUnit;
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

/** The streaming settings dialog: OK stores the interval mode, the distance (in meters) and the time interval. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreLinearUnit.class, ShadowCoreUnit.class})
public class StreamingSettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // Coroutines in this unconfined scope start at once on the calling thread, and tearDown
    // cancels the scope.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void okStoresTheEnteredInterval() {
        SettingsRepository settings = ProfileScreens.signIn(app, scope);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        StreamingSettingsFragment fragment = new StreamingSettingsFragment();
        // showNow adds the dialog fragment synchronously, so requireView and its data binding can
        // be read on the next lines.
        fragment.showNow(activity.getSupportFragmentManager(), "streaming");
        ProfileScreens.Recorder navigation = ProfileScreens.navigation(activity, fragment.requireView());
        UnitInputBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        // The fragment exposes its view model through a getValue() call, and the result is cast to
        // the concrete type.
        StreamingSettingsViewModel model = (StreamingSettingsViewModel) fragment.viewModel.getValue();
        shadowOf(Looper.getMainLooper()).idle();

        // The mode is held as an int, the enum constant's ordinal, not as the enum itself.
        model.unitModeInput.setValue(StreamingInterval.Distance.ordinal());
        // The text is in the model's own linear unit. The expected value below is built with
        // model.linearUnit.toMeters(25.0), so the test holds whatever unit the model uses: with a
        // unit of feet it would expect 7.62.
        model.distanceText.setValue("25");
        // Index 0 selects the first entry of intervalSeconds, which the last assert reads back.
        model.intervalIndex.setValue(0);
        binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(StreamingInterval.Distance, settings.streamingIntervalOptionState.getValue());
        // A tolerance of 1e-9 allows for rounding in the conversion to meters; the cast picks the
        // double overload of assertEquals.
        assertEquals(model.linearUnit.toMeters(25.0), (Double) settings.getStreamingDistanceSource().getValue(), 1e-9);
        assertEquals(model.intervalSeconds.get(0), settings.streamingTimeState.getValue());
    }
}
