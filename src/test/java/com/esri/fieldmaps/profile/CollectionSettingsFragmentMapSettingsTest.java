package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserService;
import app.map.MapSettingsResolver;
import app.profile.SettingsViewModel2;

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

/**
 * Collection settings opened by the feature editor show the map's settings the editor left on the
 * activity's SettingsViewModel2.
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
        SettingsViewModel2 segue = new ViewModelProvider(activity).get(SettingsViewModel2.class);
        MapSettingsResolver mapSettings = new MapSettingsResolver(scope);
        segue.settings = mapSettings;

        CollectionSettingsFragment fragment = new CollectionSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertSame(mapSettings, fragment.getViewModel().settings);
        // taken, so the next opening without a map shows the user's own
        assertNull(segue.settings);
    }
}
