/*
 * Checks the collection settings screen in two tests. The first opens the photo upload size row,
 * expects one list entry per AttachmentSize value, picks Small, and checks it is stored and the
 * dialog is closed. The second inflates each of the three editor-related navigation graphs. It
 * checks that the editor's action to collection settings leads to CollectionSettingsFragment, and
 * that the accuracy, averaging and streaming dialogs are dialog destinations in the same graph.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;

import app.account.UserService;
import app.databinding2.SettingsActivityBinding;
import app.editing.EditFeatureFragmentDirections;
import app.settings3.AttachmentSize;
import app.settings3.SettingsRepository;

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
 * The collection settings screen: the feature editor's sheet graphs lead to it, and its photo upload
 * size row offers the sizes and stores the one chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreLinearUnit.class, ShadowCoreUnit.class})
public class CollectionSettingsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        UserService.publishUser(null);
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void thePhotoSizeRowStoresTheChosenSize() {
        SettingsRepository settings = ProfileScreens.signIn(app, scope);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        CollectionSettingsFragment fragment = new CollectionSettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SettingsActivityBinding binding = DataBindingUtil.getBinding(fragment.requireView());
        shadowOf(Looper.getMainLooper()).idle();
        // Rows are bound only after pending bindings run, so the click below reaches a bound row.
        binding.executePendingBindings();

        // Clicks the view the binding exposes as mboundView17, which the test expects to open the
        // size list.
        binding.mboundView17.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment keeps the open dialog in alertDialog, which is how the test reaches it.
        AlertDialog dialog = fragment.alertDialog;
        assertNotNull(dialog);
        assertEquals(AttachmentSize.values().length, dialog.getListView().getAdapter().getCount());

        // The position follows the enum's declared order, so the test tracks any reordering of the
        // sizes.
        int small = java.util.Arrays.asList(AttachmentSize.values()).indexOf(AttachmentSize.Small);
        // A null view is enough here, since the list's click listener is driven by the position.
        dialog.getListView().performItemClick(null, small, small);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AttachmentSize.Small, settings.popupAttachmentSizeState.getValue());
        // Picking a size both stores it and dismisses the list.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theEditorsSheetGraphsLeadFromTheEditorToCollectionSettingsAndItsDialogs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A NavController with fragment and dialog navigators registered, so graphs that hold both
        // kinds of destination can be inflated.
        NavController controller = new NavController(activity);
        controller.getNavigatorProvider().addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        controller.getNavigatorProvider().addNavigator(new DialogFragmentNavigator(activity, activity.getSupportFragmentManager()));

        // The same action id and destination ids are expected in each of the three graphs.
        for (int graphId : new int[] {R.navigation.edit_feature_navigation, R.navigation.identify_results_navigation, R.navigation.template_picker_navigation}) {
            NavGraph graph = controller.getNavInflater().inflate(graphId);
            // The action id comes from the generated directions class, so the graphs must use the
            // id the editor navigates with.
            NavAction action = graph.findNode(R.id.editFeatureFragment).getAction(
                    EditFeatureFragmentDirections.editFeatureFragmentToCollectionSettingsFragmentAction().getActionId());
            assertNotNull(action);
            assertEquals(CollectionSettingsFragment.class.getName(),
                    ((FragmentNavigator.Destination) graph.findNode(action.getDestinationId())).getClassName());
            // the screen's rows open these in the same graph
            assertEquals(AccuracySettingsFragment.class.getName(),
                    ((DialogFragmentNavigator.Destination) graph.findNode(R.id.accuracy_settings_fragment)).getClassName());
            // The casts also require each settings dialog to be declared as a dialog destination,
            // not a fragment one.
            assertEquals(AveragingSettingsFragment.class.getName(),
                    ((DialogFragmentNavigator.Destination) graph.findNode(R.id.averaging_settings_fragment)).getClassName());
            assertEquals(StreamingSettingsFragment.class.getName(),
                    ((DialogFragmentNavigator.Destination) graph.findNode(R.id.streaming_settings_fragment)).getClassName());
        }
    }
}
