/*
 * Tests the location profiles list screen. Before each test, a user is signed in with fresh
 * settings holding one profile, "Site grid", and the screen is attached with its navigation
 * captured in a list. The tests tap the add row, a row itself, and a row's popup menu items. They
 * then check which screens were opened, what the shared LocationProfileViewModel holds, and what
 * the settings repository holds afterwards. Rows are read from the RecyclerView after a forced
 * measure and layout. The Details test also builds the details screen itself to check its title.
 */
package com.esri.fieldmaps.profile.locationprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserService;
import app.databinding2.LocationProfileBinding;
import app.databinding2.TransformationBinding;
import app.location.LocationSourceType;
import app.locationprofile.LocationProfileViewModel;
import app.settings3.SettingsRepository;

import com.esri.account.User;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.profile.ProfileScreens;

import java.util.Collections;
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
import org.robolectric.shadows.ShadowDialog;

/** The location profiles screen: its add row starts a new profile; a tapped row becomes the active profile; a row's Details shows the profile; its Remove asks, then removes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class LocationProfilesFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    /**
     * The ids of the navigation destinations the screen opens, shared with the helper that records
     * them.
     */
    private List<Integer> opened;
    private SettingsRepository settings;
    private FragmentActivity activity;
    private LocationProfilesFragment screen;

    @Before
    public void openScreen() throws ReflectiveOperationException {
        // Gives each test its own freshly stored settings under this test's name, so profiles
        // added in one test don't leak into another.
        User user = MapScreenSetup.signInWithFreshSettings(app, "location-profiles-test", scope);
        settings = user.getUserSettings();
        // Adds the profile that the row tests look for by name.
        settings.addLocationProfile(new LocationProfile("Site grid", null, null, null, null, false, LocationSourceType.UserDefined));

        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        screen = new LocationProfilesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // each screen the profile graph opens, recorded instead of shown
        opened = ProfileScreens.navigation(activity, screen.requireView()).opened;
        // Clears anything recorded while the screen was being attached, so each test sees only the
        // screens its own taps open.
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void theAddRowStartsANewProfileAtTheReceiversCoordinateSystem() {
        LocationProfileBinding binding = DataBindingUtil.getBinding(screen.requireView());
        binding.contentLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The singleton list requires exactly one navigation, to the receiver coordinate system
        // picker.
        assertEquals(Collections.singletonList(R.id.receiverSpatialReferencePickerFragment), opened);
        LocationProfile making = new ViewModelProvider(activity).get(LocationProfileViewModel.class).locationProfile;
        assertNull(making.sourceSpatialReference);
        // The new profile starts with no source coordinate system and inactive.
        assertFalse(making.isActive);
    }

    @Test
    public void removeAsksThenRemovesTheProfile() {
        LocationProfileBinding binding = DataBindingUtil.getBinding(screen.requireView());
        RecyclerView list = binding.primaryList;
        // Robolectric does not lay out views by itself; without this exact 1080 by 1920 pass the
        // RecyclerView would have no bound child rows to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TransformationBinding row = null;
        // Picks the row whose subtitle reads "Site grid"; if no such row is laid out, row stays
        // null and the click below throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            TransformationBinding item = DataBindingUtil.getBinding(list.getChildAt(i));
            if ("Site grid".contentEquals(item.subtitleView.getText())) {
                row = item;
            }
        }
        // The row's menu: Details, Remove.
        ((View) row.actionView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu item ids follow the Details, Remove order from 0, so id 1 is Remove.
        screen.profileMenu.getMenu().performIdentifierAction(1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // Remove shows a confirmation dialog first; the profile is only removed when its positive
        // button is pressed.
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Every remaining profile is checked, so the test passes only if no profile named "Site
        // grid" is left.
        for (Object profile : (List<?>) settings.locationProfileList.getValue()) {
            assertFalse("Site grid".equals(((LocationProfile) profile).name));
        }
    }

    @Test
    public void detailsShowsTheRowsProfile() {
        LocationProfileBinding binding = DataBindingUtil.getBinding(screen.requireView());
        RecyclerView list = binding.primaryList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Uses whichever row is laid out last; the title check compares against that same row's
        // subtitle, so which profile it holds does not matter.
        TransformationBinding row = DataBindingUtil.getBinding(list.getChildAt(list.getChildCount() - 1));
        ((View) row.actionView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.profileMenu.getMenu().performIdentifierAction(0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(R.id.locationProfileDetailFragment), opened);

        // The details screen the navigation opens, shown in place of the list.
        LocationProfileDetailFragment details = new LocationProfileDetailFragment();
        // The details fragment is created without arguments, so the title check shows that the
        // row's profile reached it through the Details action and not through this transaction.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, details).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        app.databinding2.CoordinateSystemBinding shown = DataBindingUtil.getBinding(details.requireView());
        assertEquals(row.subtitleView.getText().toString(), shown.toolbar.getTitle().toString());
    }

    @Test
    public void tappingARowMakesItsProfileTheActiveOneWhenNoMapIsOpen() {
        LocationProfileBinding binding = DataBindingUtil.getBinding(screen.requireView());
        RecyclerView list = binding.primaryList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TransformationBinding row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TransformationBinding item = DataBindingUtil.getBinding(list.getChildAt(i));
            if ("Site grid".contentEquals(item.subtitleView.getText())) {
                row = item;
            }
        }
        LocationProfile before = settings.getActiveLocationProfile();
        // Precondition: "Site grid" is not already the active profile (no active profile at all
        // also passes), so only the tap can make it active.
        assertFalse(before != null && "Site grid".equals(before.name));
        // Taps the row's body, not its action view, which would open the menu instead.
        row.rootLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Site grid", settings.getActiveLocationProfile().name);
    }
}
