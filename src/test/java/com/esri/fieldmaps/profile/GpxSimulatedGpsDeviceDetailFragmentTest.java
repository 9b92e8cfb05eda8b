/*
 * Shows the GPX replay device-detail fragment without arguments in a bare FragmentActivity, after
 * a signed-in user and a recording NavController are set up before each test. The test waits for
 * the fragment's attribute rows to be bound, fires the file row and checks that a document picker
 * intent was started for result. It then sets an antenna height on the view model's third
 * attribute and taps Save. The repository's device list must then have grown by exactly one GPX
 * device carrying the model's name and that height.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.GpxFileBinding;

import app.account.UserService;
import app.profile.GpxDetailViewModel;
import app.profile.InputTextViewModel;
import app.settings3.SettingsRepository;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.fieldmaps.R;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A new GPX replay receiver: its file row opens the document picker, and Save stores it with the values typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class GpxSimulatedGpsDeviceDetailFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    private SettingsRepository settings;
    private FragmentActivity activity;
    private GpxSimulatedGpsDeviceDetailFragment fragment;

    @Before
    public void show() {
        // signIn clears the test preferences first, so each test starts from fresh settings; the
        // returned repository is kept so devices can be counted later.
        settings = ProfileScreens.signIn(app, scope);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        fragment = new GpxSimulatedGpsDeviceDetailFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ProfileScreens.navigation(activity, fragment.requireView());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Clears the static user and stops this test's coroutines so that neither leaks into later
        // tests.
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void fileRowOpensThePickerAndSaveStoresTheNewReceiver() {
        GpxDetailViewModel model = fragment.getViewModel();
        // A fragment shown without arguments is expected to treat its device as new.
        assertTrue(model.isNewDevice);

        RecyclerView rows = fragment.requireView().findViewById(R.id.attributesRecyclerView);
        // The placeholder layout names no layout manager (the app's layouts set it in XML).
        rows.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        // Rows arrive through the main looper, so the looper is idled up to 50 times until at
        // least four rows exist, since position 1 and index 2 are read below.
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An exact 480 by 800 pass lays the children out; without a layout,
        // findViewHolderForAdapterPosition returns null for every position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        GpxFileBinding fileRow = DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(1).itemView);
        fileRow.run();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records activities started for result, and the next one must be the picker
        // for openable documents.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertTrue(picker.hasCategory(Intent.CATEGORY_OPENABLE));

        InputTextViewModel antennaHeight = (InputTextViewModel) model.attributes.getValue().get(2);
        // Setting the input's LiveData directly is the change typing would push; "1.5" must come
        // back as 1.5f.
        antennaHeight.textLiveData.setValue("1.5");
        shadowOf(Looper.getMainLooper()).idle();
        // Counted before Save so the check below requires exactly one added device; for example, 2
        // before means 3 after.
        int before = settings.getGpsDevicesState().getValue().size();
        ((androidx.appcompat.widget.Toolbar) fragment.requireView().findViewById(R.id.profileToolbar)).getMenu()
                .performIdentifierAction(R.id.save_location_provider, 0);
        shadowOf(Looper.getMainLooper()).idle();

        List<GpsDevice> devices = settings.getGpsDevicesState().getValue();
        assertEquals(before + 1, devices.size());
        // The new device is expected at the end of the list.
        GpxSimulatedGpsDevice stored = (GpxSimulatedGpsDevice) devices.get(devices.size() - 1);
        assertEquals(model.deviceName, stored.name);
        assertEquals(1.5f, stored.antennaHeight, 0f);
    }
}
