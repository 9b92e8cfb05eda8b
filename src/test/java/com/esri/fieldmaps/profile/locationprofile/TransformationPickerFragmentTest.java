/*
 * Drives the location profile's transformation step under Robolectric with a signed-in user whose
 * settings start empty. A NavHostFragment is added to a bare FragmentActivity, and the
 * activity-scoped LocationProfileViewModel gets its two spatial references before the picker is
 * added, so they are in place when the picker starts. The test waits for the rows to arrive and
 * taps the second one. It then presses Done, types a name into the prompt and confirms. Finally it
 * reads the profile back both from the settings repository's live list and from the raw
 * shared-preferences string.
 */
package com.esri.fieldmaps.profile.locationprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserService;
import app.databinding2.NewLocationProfileTransformationPickerFragmentBindingImpl;
import app.location.LocationSourceType;
import app.locationprofile.LocationProfileViewModel;
import app.settings3.PreferenceKey;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import java.util.List;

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
 * The location profile's last step: the transformations between the receiver's and the map's datums, from the
 * catalog; the one picked is the profile's, and Done names and saves the profile with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreVector.class, ShadowCoreElement.class})
public class TransformationPickerFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // The unconfined dispatcher runs coroutines started in this scope at once on the calling
    // thread; the scope goes to the sign-in helper and is cancelled in tearDown.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        // Publishing null signs the user out, so a later test doesn't start with this test's user
        // and settings.
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void thePickedTransformationIsSavedWithTheNamedProfile() throws Exception {
        // This name is also the shared-preferences file read at the end, so the two strings must
        // match.
        User user = MapScreenSetup.signInWithFreshSettings(app, "transformation-picker-test", scope);
        SettingsRepository settings = user.getUserSettings();
        // setup() takes the activity through create, start and resume, so fragments can be
        // committed to it at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        NavHostFragment host = new NavHostFragment();
        // commitNow adds the host synchronously, so its child fragment manager is ready for the
        // picker below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // The earlier steps chose the receiver's WGS84 and the map's NAD83 UTM zone 10N.
        new ViewModelProvider(activity).get(LocationProfileViewModel.class).locationProfile = new LocationProfile("",
                SpatialReference.create(4326), SpatialReference.create(26910), null, null, false, LocationSourceType.UserDefined);
        TransformationPickerFragment picker = new TransformationPickerFragment();
        host.getChildFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        // The picker's view is inflated through data binding; getBinding returns that existing
        // binding instead of inflating a new one.
        NewLocationProfileTransformationPickerFragmentBindingImpl binding = DataBindingUtil.getBinding(picker.requireView());
        RecyclerView list = binding.recyclerView;
        // the rows are listed off the main thread
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() < 2; i++) {
            // At most 500 rounds of 10 ms (about five seconds), each idling the main looper so
            // posted list updates are applied; the loop stops as soon as two rows exist, and a
            // timeout shows up as a wrong count in the assertion below.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric does no layout pass by itself; measuring and laying out at 1080x1920 makes
        // the RecyclerView create row views, so getChildAt returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // NAD83 and WGS84 are joined by two transformations of the catalog
        assertEquals(2, list.getAdapter().getItemCount());
        // Index 1 is the second row; its transformation's name is the one checked on the saved
        // profile.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Done is a toolbar menu item, so it is triggered by id rather than by clicking a view.
        binding.profileToolbar.getMenu().performIdentifierAction(R.id.done, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog that Done opens is the latest one, taken as the naming prompt.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.text_alert_textinput)).setText("Bay area");
        // Confirming the name saves the profile; the idle that follows lets the save's posted work
        // finish before settings are read.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<LocationProfile> profiles = (List<LocationProfile>) settings.locationProfileList.getValue();
        // The newly saved profile is expected to be the list's last entry.
        LocationProfile saved = profiles.get(profiles.size() - 1);
        assertEquals("Bay area", saved.name);
        assertEquals("NAD_1983_To_WGS_1984_5", saved.datumTransformation.getName());
        // kept in the stored settings with the transformation's name and the two references it is asked between
        String stored = app.getSharedPreferences("transformation-picker-test", Context.MODE_PRIVATE)
                .getString(PreferenceKey.LocationProfile.getValue(), null);
        // Checks that the stored JSON string contains the transformation object, with its name as
        // its first key.
        assertTrue(stored.contains("\"datumTransformation\":{\"name\":\"NAD_1983_To_WGS_1984_5\""));
    }
}
