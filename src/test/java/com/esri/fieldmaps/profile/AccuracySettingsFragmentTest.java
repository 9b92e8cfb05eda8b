/*
 * Checks the required accuracy dialog's OK. Each test signs in through ProfileScreens, which gives
 * the SettingsRepository, and shows the dialog on a fresh activity. It then writes the distance
 * text and the units flag straight into the LinearUnitViewModel and clicks OK. The repository is
 * then read back: a distance is stored converted to meters, and an empty distance leaves the
 * earlier value in place. Either way the 95% confidence flag ends up on.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.account.UserService;
import app.databinding2.SetupBindingBase;
import app.profile.LinearUnitViewModel;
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

/** The required accuracy dialog: OK stores the accuracy (in meters, from the chosen unit) and the 95% confidence flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreLinearUnit.class, ShadowCoreUnit.class})
public class AccuracySettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // With the unconfined dispatcher, coroutines in this scope start on the calling thread, so
    // repository updates land during the test's own calls.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        // Clears the published user and cancels the scope, so no signed-in state or running
        // collector carries over into the next test.
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void okStoresTheAccuracyInMetersAndTheConfidenceFlag() {
        SettingsRepository settings = ProfileScreens.signIn(app, scope);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        AccuracySettingsFragment fragment = new AccuracySettingsFragment();
        // showNow adds the dialog synchronously, so its view exists on the following lines.
        fragment.showNow(activity.getSupportFragmentManager(), "accuracy");
        ProfileScreens.navigation(activity, fragment.requireView());
        SetupBindingBase binding = DataBindingUtil.getBinding(fragment.requireView());
        LinearUnitViewModel model = (LinearUnitViewModel) fragment.viewModel.getValue();
        // Lets the dialog's posted start-up work run before the model is changed.
        shadowOf(Looper.getMainLooper()).idle();

        model.distanceText.setValue("2.5");
        model.unitsEnabled.setValue(true);
        // the dialog's OK (the okButton view, which the binding holds as cancelButton)
        binding.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected value goes through the dialog's own unit list and selected index, so the
        // test holds whatever unit is chosen by default. With meters selected, for example, it is
        // 2.5.
        double expected = model.linearUnits.get(model.selectedUnitIndex).toMeters(2.5);
        // A small tolerance absorbs rounding from the unit conversion.
        assertEquals(expected, ((Number) settings.getRequiredAccuracyState().getValue()).doubleValue(), 1e-9);
        assertTrue((Boolean) settings.is95ConfidenceEnabled.getValue());
    }

    @Test
    public void okWithTheDistanceClearedKeepsTheAccuracyAndStoresTheConfidenceFlag() {
        SettingsRepository settings = ProfileScreens.signIn(app, scope);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        AccuracySettingsFragment fragment = new AccuracySettingsFragment();
        fragment.showNow(activity.getSupportFragmentManager(), "accuracy");
        ProfileScreens.navigation(activity, fragment.requireView());
        SetupBindingBase binding = DataBindingUtil.getBinding(fragment.requireView());
        LinearUnitViewModel model = (LinearUnitViewModel) fragment.viewModel.getValue();
        shadowOf(Looper.getMainLooper()).idle();
        // The value held before OK, which the cleared distance must leave unchanged.
        double stored = ((Number) settings.getRequiredAccuracyState().getValue()).doubleValue();

        model.distanceText.setValue("");
        model.unitsEnabled.setValue(true);
        binding.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(stored, ((Number) settings.getRequiredAccuracyState().getValue()).doubleValue(), 1e-9);
        assertTrue((Boolean) settings.is95ConfidenceEnabled.getValue());
    }
}
