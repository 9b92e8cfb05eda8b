/*
 * Drives the sign-in settings screen in Robolectric along one path. It signs a user in, stores an
 * OAuth token interval of 30 and shows the fragment. It then fires the view model's refresh event,
 * finds the yes/no prompt among the fragment's child fragments and confirms it. Last, it checks
 * that the stored interval is gone, the force flag is off and no user is current. Each test shares
 * two things that tearDown resets: the static current user and the coroutine scope.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.account.UserService;
import app.picker.YesNoPromptDialogFragment;
import app.settings3.AppSettings;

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

/** The sign-in settings screen: clearing the OAuth token interval asks to sign out, and signing out clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class SignInSettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The unconfined dispatcher starts each coroutine at once on the calling thread, so work
     * launched in this scope during a click has begun before the click returns.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        // UserService is reached through static calls, so a signed-in user would carry over into
        // later tests in the same JVM unless it is cleared here.
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void clearingTheIntervalSignsOutAndForgetsIt() throws InterruptedException {
        ProfileScreens.signIn(app, scope);
        // Points UserService at the test's scope, the same one tearDown cancels.
        UserService.INSTANCE.setScope(scope);
        // the app's settings, as the application sets them up at start
        AppSettings.preferences = app.getSharedPreferences("sign-in-settings-screen-test", android.content.Context.MODE_PRIVATE);
        // A non-null value is stored first so that the later null check can only pass if the
        // sign-out cleared it.
        AppSettings.setOauthTokenInterval(30);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        SignInSettingsFragment fragment = new SignInSettingsFragment();
        // commitNow attaches the fragment synchronously, so its view model and child fragment
        // manager exist before the event below is set.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // the interval row's tap while an interval is stored (SignInSettingsFragmentBindingImpl)
        fragment.getViewModel().sessionRefreshEvent.setValue(Boolean.TRUE);
        // Drains the main looper so the observer of the event can run and add the prompt dialog
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        YesNoPromptDialogFragment prompt = null;
        // Keeps the last YesNoPromptDialogFragment found. If there is none, prompt stays null and
        // the assertNotNull below fails.
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (child instanceof YesNoPromptDialogFragment) prompt = (YesNoPromptDialogFragment) child;
        }
        assertNotNull(prompt);
        assertEquals(fragment.getString(R.string.signout_title), prompt.promptInfo.title);
        ((androidx.appcompat.app.AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler posts its work to the main looper, so the looper is
        // drained again before any state is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(AppSettings.getOauthTokenInterval());
        assertFalse(fragment.getViewModel().forceOauth.getValue());
        // Polls up to 200 times, 10 ms apart, for about two seconds in all, so a sign-out that
        // finishes after the looper drain still passes. If the user is still set after that, the
        // assert fails.
        for (int i = 0; i < 200 && UserService.getCurrentUser() != null; i++) {
            Thread.sleep(10);
        }
        assertNull(UserService.getCurrentUser());
    }
}
