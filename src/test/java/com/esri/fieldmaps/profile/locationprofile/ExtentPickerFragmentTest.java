/*
 * Tests the final naming step of the extent picker. The test signs a user in with fresh settings,
 * places a blank user-defined profile in the activity-scoped LocationProfileViewModel and adds the
 * picker under a NavHostFragment, held at the CREATED state. It slips a hand-built view model into
 * the picker's ViewModelStore and runs the naming coroutine step directly. It then types a name
 * into the dialog that appears and confirms it. The asserts check that the last stored profile
 * carries that name, the done flag was lowered, and the picker dropped its dialog reference.
 */
package com.esri.fieldmaps.profile.locationprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.account.UserService;
import app.location.LocationSourceType;
import app.locationprofile.ExtentPickerViewModel;
import app.locationprofile.LocationProfileViewModel;
import app.locationprofile.PromptProfileNameSuspend;
import app.settings3.SettingsRepository;

import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import java.util.List;

import kotlin.Unit;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The extent picker's Done: the profile being made is named in the picker's prompt and saved to the
 * user's location profiles. (The picker's map needs the GIS runtime's native core: its view isn't
 * made here, and its view model is made without its constructor.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class ExtentPickerFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Coroutines in this unconfined scope start at once on the calling thread; tearDown cancels
     * the scope.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    private SettingsRepository signIn() throws ReflectiveOperationException {
        // Signs in with settings stored under this test's own name and returns that user's
        // settings repository.
        return MapScreenSetup.signInWithFreshSettings(app, "extent-picker-test", scope).getUserSettings();
    }

    /** The picker's map view model as Done leaves it (the flag raised), without its map. */
    private static ExtentPickerViewModel doneRaised() throws ReflectiveOperationException {
        ExtentPickerViewModel model = MapScreenSetup.allocate(ExtentPickerViewModel.class);
        // An allocated instance has none of its fields set, so the two fields the naming step uses
        // are filled in here by hand.
        model.searchText = "";
        java.lang.reflect.Field done = ExtentPickerViewModel.class.getDeclaredField("donePressed");
        done.setAccessible(true);
        // The field is written through reflection with setAccessible, and it gets a fresh
        // MutableStateFlow holding true, the raised state.
        done.set(model, kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(true));
        return model;
    }

    @Test
    public void doneNamesAndSavesTheProfileBeingMade() throws Exception {
        SettingsRepository settings = signIn();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // The NavHostFragment is the picker's parent, so navigation lookups that start from the
        // picker find a controller.
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // The earlier steps chose the coordinate systems; the profile being made is shared through the activity.
        new ViewModelProvider(activity).get(LocationProfileViewModel.class).locationProfile =
                new LocationProfile("", null, null, null, null, false, LocationSourceType.UserDefined);
        ExtentPickerFragment picker = new ExtentPickerFragment();
        // The picker is added with a tag and no container, and capped at CREATED, so the manager
        // never moves it on to creating its view.
        host.getChildFragmentManager().beginTransaction().add(picker, "extent picker").setMaxLifecycle(picker, Lifecycle.State.CREATED).commitNow();
        ExtentPickerViewModel model = doneRaised();
        // The factory hands back the prebuilt model, and get() stores it in the picker's
        // ViewModelStore under the class's default key, where a lookup by class from the picker
        // finds it in place of a new one.
        new ViewModelProvider(picker.getViewModelStore(), new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) model;
            }
        }).get(ExtentPickerViewModel.class);

        // What the picker runs once Done has raised the flag (its VisibilityCollector).
        new PromptProfileNameSuspend(picker, null).invokeSuspend(Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        // The most recently shown dialog is taken to be the name prompt that the step just opened.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.text_alert_textinput)).setText("Survey site");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The list's value is cast unchecked to LocationProfile elements; the newly saved profile
        // is expected to be last.
        List<LocationProfile> profiles = (List<LocationProfile>) settings.locationProfileList.getValue();
        assertEquals("Survey site", profiles.get(profiles.size() - 1).name);
        assertFalse(model.donePressed.getValue());
        // A null profileNameDialog shows the picker released the prompt once the name was
        // confirmed.
        assertNull(picker.profileNameDialog);
    }
}
