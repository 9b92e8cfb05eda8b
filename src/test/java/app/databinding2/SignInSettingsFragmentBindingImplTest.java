/*
 * Checks how the sign-in settings screen reflects stored settings and turns taps into view-model
 * events. setUp points AppSettings at a test-only preference file and clears it. Each test then
 * stores what it needs, creates the view model and only then binds, so the first binding pass sees
 * those settings. The same row raises a different event depending on whether a token interval is
 * stored. Cancelling resets the switch to the stored state, which shows once the looper is drained
 * and the bindings are rerun.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.profile.SignInSettingsViewModel;
import app.settings3.AppSettings;

import auth.LoginMode;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The sign-in settings screen (developer settings): its texts, its token-interval row and its switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInSettingsFragmentBindingImplTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LifecycleOwner owner = MapScreenSetup.resumedOwner();

    @Before
    public void setUp() {
        // Points the settings at a test-only file and clears it so each test starts with nothing
        // stored. commit writes synchronously, so the values are in place before the view model
        // reads them.
        AppSettings.preferences = app.getSharedPreferences("sign-in-settings-test", Context.MODE_PRIVATE);
        AppSettings.preferences.edit().clear().commit();
    }

    private SignInSettingsFragmentBindingImpl bind(SignInSettingsViewModel viewModel) {
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.sign_in_settings_fragment, null, false);
        SignInSettingsFragmentBindingImpl binding = new SignInSettingsFragmentBindingImpl(null, root);
        binding.setLifecycleOwner(owner);
        binding.setVariable(4, viewModel);
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void showsTheForcedSignInFlowAndAsksForAnIntervalWhenNoneIsSet() {
        // The forced flow is stored as the enum's ordinal, and REDIRECT is expected to map back to
        // the redirect text.
        AppSettings.preferences.edit().putInt("setting_forced_auth_flow_key", LoginMode.REDIRECT.ordinal()).commit();
        SignInSettingsViewModel viewModel = new SignInSettingsViewModel(app);
        SignInSettingsFragmentBindingImpl binding = bind(viewModel);

        assertEquals(app.getString(R.string.force_oauth_mode_redirect), binding.mForceOauthText.getText().toString());
        // No token interval is stored, so the switch starts off.
        assertFalse(binding.mSwitchView.isChecked());

        // With no interval stored, tapping this row asks for sign-in and leaves the
        // session-refresh event unset.
        binding.mRootLayout.performClick();
        assertTrue(viewModel.signInEvent.getValue());
        assertNull(viewModel.sessionRefreshEvent.getValue());

        binding.mContentLayout.performClick();
        assertTrue(viewModel.portalSelectionEvent.getValue());
    }

    @Test
    public void aStoredIntervalChecksTheSwitchAndItsRowAsksToClearIt() {
        // Stored before the view model is created, so the first binding pass already sees an
        // interval.
        AppSettings.setOauthTokenInterval(30);
        SignInSettingsViewModel viewModel = new SignInSettingsViewModel(app);
        SignInSettingsFragmentBindingImpl binding = bind(viewModel);

        assertTrue(binding.mSwitchView.isChecked());
        binding.mRootLayout.performClick();
        // With an interval stored, the same row asks for a session refresh instead of a sign-in.
        assertTrue(viewModel.sessionRefreshEvent.getValue());
        assertNull(viewModel.signInEvent.getValue());
    }

    @Test
    public void cancellingADialogPutsTheSwitchBackToTheStoredState() {
        SignInSettingsViewModel viewModel = new SignInSettingsViewModel(app);
        SignInSettingsFragmentBindingImpl binding = bind(viewModel);

        // Checking the switch by hand feeds forceOauth through the two-way binding and raises the
        // sign-in event.
        binding.mSwitchView.setChecked(true);
        assertTrue(viewModel.forceOauth.getValue());
        assertTrue(viewModel.signInEvent.getValue());

        // Once the looper is drained and the bindings rerun, the switch shows the stored state
        // again, which is off here because nothing was stored.
        viewModel.onCancel();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        binding.executePendingBindings();
        assertFalse(binding.mSwitchView.isChecked());
    }
}
