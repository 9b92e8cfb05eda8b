/*
 * Checks that the up arrow on the collection settings screen navigates back. The test builds a
 * NavController by hand with a FragmentNavigator over the activity's content container and a
 * two-destination graph: a plain Fragment with id 1 as the start, then CollectionSettingsFragment.
 * It navigates to settings, finds the toolbar's ImageButton child, clicks it, and expects the
 * current destination to be id 1 again.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import app.account.UserService;
import app.databinding2.SettingsActivityBinding;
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
 * The shared click listener's case 9 (ViewClickDispatcher): the collection settings screen's back arrow returns to the screen that
 * opened it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreLinearUnit.class, ShadowCoreUnit.class})
public class ViewClickDispatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // Coroutines in this unconfined scope start at once on the calling thread; tearDown cancels
    // the scope.
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void theCollectionSettingsBackArrowReturnsToTheOpeningScreen() {
        ProfileScreens.signIn(app, scope);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        NavController controller = new NavController(activity);
        // The navigator commits its fragments into android.R.id.content, the same container whose
        // view gets the controller below.
        FragmentNavigator fragments = new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content);
        controller.getNavigatorProvider().addNavigator(fragments);
        // Navigation.findNavController walks up from a view to find a controller registered this
        // way, so the fragments inside the content view can reach this one.
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), controller);
        // the opening screen, then collection settings
        NavGraph graph = new NavGraph(controller.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        FragmentNavigator.Destination opener = fragments.createDestination();
        // Id 1 is just a distinct value for the opener; the final assert checks for it.
        opener.setId(1);
        opener.setClassName(Fragment.class.getName());
        FragmentNavigator.Destination settings = fragments.createDestination();
        settings.setId(R.id.collection_settings_fragment);
        settings.setClassName(CollectionSettingsFragment.class.getName());
        graph.addDestination(opener);
        graph.addDestination(settings);
        // Setting id 1 as the start puts the opener on the back stack when the graph is set, so
        // there is a screen beneath settings to return to.
        graph.setStartDestination(1);
        controller.setGraph(graph, null);
        controller.navigate(R.id.collection_settings_fragment);
        // FragmentNavigator commits its transactions, and this call runs them at once so the
        // settings fragment is attached before it is read.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        // FragmentNavigator marks the fragment it shows as the primary navigation fragment, which
        // is how the new screen is found here.
        CollectionSettingsFragment screen = (CollectionSettingsFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        SettingsActivityBinding binding = DataBindingUtil.getBinding(screen.requireView());
        assertEquals(R.id.collection_settings_fragment, controller.getCurrentDestination().getId());

        // the toolbar's navigation button
        android.view.View up = null;
        // Keeps the last ImageButton among the toolbar's direct children; a Toolbar's navigation
        // button is an ImageButton.
        for (int i = 0; i < binding.toolbar.getChildCount(); i++) {
            if (binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) up = binding.toolbar.getChildAt(i);
        }
        assertTrue(up != null);
        up.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Being back on id 1 shows that the click popped the settings destination off the back
        // stack.
        assertEquals(1, controller.getCurrentDestination().getId());
    }
}
