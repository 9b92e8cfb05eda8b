/*
 * Opens MapDetailsFragment in a Robolectric activity for a CachedItem wrapped in a browse row,
 * then checks what its data binding shows: the title, the snippet header, the modified date and
 * the description section. A user is published before each test and cleared after it, and the
 * main-dispatcher scope is cancelled. open() puts the row in the activity's
 * MapDetailsItemViewModel before adding the fragment, then idles the main looper so the bindings
 * are applied before they are read.
 */
package com.esri.browse;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.account.UserService;
import app.browse.MapDetailsItemViewModel;
import app.browse2.BrowseItem;
import app.databinding.MapDetailsBaseBinding;
import app.offline2.CachedItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** A map's details screen, opened for the item the maps list hands over. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowCoreSpatialReference.class)
public class MapDetailsFragmentTest {
    /**
     * The scope runs on the main dispatcher, so coroutines that the browse rows start on it
     * advance when the tests idle the main looper.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    @Before
    public void signIn() throws ReflectiveOperationException {
        // browse rows are made for a signed-in user, with the settings a user gets at sign-in (User.migrateLegacySettings needs a loaded portal)
        UserService.publishUser(MapScreenSetup.signedInUser(RuntimeEnvironment.getApplication(), "map-details-test", scope));
    }

    @After
    public void tearDown() {
        // Cancelling the scope stops anything still running on it before the user it was created
        // with is unpublished.
        CoroutineScopeKt.cancel(scope, null);
        UserService.publishUser(null);
    }

    private MapDetailsBaseBinding open(CachedItem map) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // the maps list puts the chosen row in the activity's view model, then navigates
        new ViewModelProvider(activity).get(MapDetailsItemViewModel.class).setItem(BrowseItem.Companion.create(activity, map, scope));
        MapDetailsFragment fragment = new MapDetailsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling runs posted work, such as pending binding updates, before the binding is read.
        ShadowLooper.idleMainLooper();
        // The fragment's root view was inflated through data binding, so its binding can be
        // fetched from that view.
        return androidx.databinding.DataBindingUtil.getBinding(fragment.requireView());
    }

    @Test
    public void showsTheMapsTitleSnippetDateAndDescription() {
        // A fixed date makes the footer predictable. It is compared with the default date format
        // of the same locale, so the test holds in any locale.
        Calendar modified = new GregorianCalendar(2026, Calendar.MARCH, 14);
        MapDetailsBaseBinding binding = open(new CachedItem(null, "Hydrant survey", "mmpk-1", 0L, null,
                "Hydrants of the east district", "<p>Inspect each hydrant</p>", modified, 0x11));

        assertEquals("Hydrant survey", binding.titleText.getText().toString());
        assertEquals("Hydrants of the east district", binding.subtitleText.getText().toString());
        assertEquals(View.VISIBLE, binding.headerContainer.getVisibility());
        assertEquals(java.text.DateFormat.getDateInstance().format(modified.getTime()), binding.footerText.getText().toString());
        // a description shows its section
        assertEquals(View.VISIBLE, binding.detailsContainer.getVisibility());
    }

    @Test
    public void aMapWithoutSnippetOrDescriptionHidesTheirSections() {
        // Both the snippet and the description are null here, so both sections should collapse to
        // GONE rather than INVISIBLE.
        MapDetailsBaseBinding binding = open(new CachedItem(null, "Side-loaded", "mmpk-2", 0L, null,
                null, null, Calendar.getInstance(), 0xfd));

        assertEquals("Side-loaded", binding.titleText.getText().toString());
        assertEquals(View.GONE, binding.headerContainer.getVisibility());
        assertEquals(View.GONE, binding.detailsContainer.getVisibility());
    }

    @Test
    public void aPortalMapWithoutADescriptionOpensWithTheDescriptionHidden() {
        // a portal item's row keeps the item's null description (CachedItem's mask 512)
        MapDetailsBaseBinding binding = open(new CachedItem(null, "Trail survey", "map-3", 0L, null,
                "Trails of the park", null, Calendar.getInstance(), 512));

        assertEquals("Trail survey", binding.titleText.getText().toString());
        // With a snippet but no description, only the description section's visibility is checked;
        // the header is not asserted here.
        assertEquals(View.GONE, binding.detailsContainer.getVisibility());
    }
}
