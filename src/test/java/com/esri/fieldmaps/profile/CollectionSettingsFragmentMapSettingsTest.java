/*
 * Checks how the map's settings reach collection settings and how they are replaced. In the first
 * test the opener leaves a MapSettingsResolver on the activity-scoped MapSettingsViewModel.
 * Creating the fragment must move that same resolver into the fragment's own view model and clear
 * the shared field. In the second test two maps' settings are applied in turn to one resolver, and
 * the required accuracy reported after each is that map's own value.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserService;
import app.map.MapSettingsResolver;
import app.profile.MapSettingsViewModel;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreLinearUnit;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreUnit;
import com.esri.fieldmaps.R;
import com.esri.offline.MapSettings;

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

/**
 * Collection settings opened by the feature editor show the map's settings the editor left on the
 * activity's MapSettingsViewModel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreLinearUnit.class, ShadowCoreUnit.class})
public class CollectionSettingsFragmentMapSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void theScreenShowsTheSettingsTheOpenerLeftAndTakesThem() {
        ProfileScreens.signIn(app, scope);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // Obtained from the activity's provider, which gives the same instance the fragment reads.
        // That is how the settings reach the fragment.
        MapSettingsViewModel segue = new ViewModelProvider(activity).get(MapSettingsViewModel.class);
        MapSettingsResolver mapSettings = new MapSettingsResolver(scope);
        segue.settings = mapSettings;

        CollectionSettingsFragment fragment = new CollectionSettingsFragment();
        // commitNow creates the fragment synchronously, so the handoff has happened by the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertSame(mapSettings, fragment.getViewModel().settings);
        // taken, so the next opening without a map shows the user's own
        assertNull(segue.settings);
    }

    @Test
    public void theSettingsOfTheMapOpenedNextReplaceThoseOfTheMapBefore() {
        ProfileScreens.signIn(app, scope);
        MapSettingsResolver mapSettings = new MapSettingsResolver(scope);
        // The string names the map the settings belong to.
        mapSettings.updateMapSettings(requiringAccuracy(5.0), "first-map");
        // Compared with zero tolerance, since the value decoded from the JSON is expected back
        // unchanged.
        assertEquals(5.0, mapSettings.getRequiredAccuracy().getValue(), 0.0);

        // another map whose settings apply as well: its own accuracy, not the first map's
        mapSettings.updateMapSettings(requiringAccuracy(2.0), "second-map");
        assertEquals(2.0, mapSettings.getRequiredAccuracy().getValue(), 0.0);
    }

    /** A map's settings as the map's settings file holds them, with the given required accuracy. */
    private static MapSettings requiringAccuracy(double meters) {
        // Decodes with kotlinx.serialization's default Json, so the object is built as if read
        // from a file. Only requiredAccuracy varies: 5.0 is concatenated as
        // "requiredAccuracy":5.0, a valid JSON number. All flags are off, averaging uses 1
        // location and streaming is by distance at 10.0.
        return kotlinx.serialization.json.Json.Default.decodeFromString(MapSettings.Companion.serializer(),
                "{\"version\":\"1\",\"collection\":{\"accuracy\":{\"requiredAccuracy\":" + meters
                        + ",\"accuracyUnits\":\"meters\",\"is95PercentConfidenceEnabled\":false},"
                        + "\"averaging\":{\"isAveragingEnabled\":false,\"numLocationsAveraged\":1},"
                        + "\"streaming\":{\"isStreamingEnabled\":false,\"streamingMode\":\"distance\",\"streamingInterval\":10.0},"
                        + "\"attachments\":{\"photoSize\":\"large\"},\"isFilterRelatedTypesEnabled\":false,"
                        + "\"isEditMultipleEnabled\":false,\"isCollectHereEnabled\":false,\"isFeatureSnappingEnabled\":false}}");
    }
}
