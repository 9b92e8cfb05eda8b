/*
 * Checks the averaging dialog's OK with two counts entered in turn against one signed-in
 * SettingsRepository. Each entry opens a fresh dialog, types the count into the view model,
 * confirms it and reads back the stored averaging count. A count below two leaves the stored value
 * as it was, while a count of two or more is stored.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.account.UserService;
import app.databinding2.DialogButtonsBinding;
import app.profile.UserIdViewModel;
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

/** The averaging dialog: OK stores a count of at least two positions; a smaller one is not stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class AveragingSettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    /**
     * Shows a new dialog on a new activity each call and enters count as text, since the view
     * model field is a string. It then confirms, drains the looper and returns the repository's
     * averaging count at that moment.
     */
    private int enterAndConfirm(SettingsRepository settings, String count) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        AveragingSettingsFragment fragment = new AveragingSettingsFragment();
        fragment.showNow(activity.getSupportFragmentManager(), "averaging");
        ProfileScreens.navigation(activity, fragment.requireView());
        DialogButtonsBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        ((UserIdViewModel) fragment.viewModel.getValue()).userId.setValue(count);
        // the dialog's OK (the okButton view, which the binding holds as cancelButton)
        binding.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((Number) settings.averagingLocationCountState.getValue()).intValue();
    }

    @Test
    public void okStoresACountOfAtLeastTwo() {
        SettingsRepository settings = ProfileScreens.signIn(app, scope);
        // The count before any entry is what an entry of 1 must leave in place.
        int before = ((Number) settings.averagingLocationCountState.getValue()).intValue();

        assertEquals(before, enterAndConfirm(settings, "1"));
        // Runs after the rejected entry on the same repository, so it also shows a valid count is
        // still taken afterwards.
        assertEquals(7, enterAndConfirm(settings, "7"));
    }
}
