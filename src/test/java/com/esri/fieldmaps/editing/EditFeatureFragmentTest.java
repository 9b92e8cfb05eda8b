package com.esri.fieldmaps.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;

import app.editing.EditFeatureFragmentDirections;

import com.esri.fieldmaps.R;
import com.esri.utilities.attachments.QuickLookFragment;
import com.esri.utilities.attachments.QuickLookItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The feature editor in the map screen's sheet: each sheet graph that shows the editor (its own, the
 * identify results' and the template picker's) leads from it to the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditFeatureFragmentTest {

    private static String screenOf(NavGraph graph, NavDestination editor, NavDirections directions) {
        NavAction action = editor.getAction(directions.getActionId());
        assertNotNull("action " + directions.getActionId(), action);
        NavDestination target = graph.findNode(action.getDestinationId());
        assertNotNull("destination of " + directions.getActionId(), target);
        return target instanceof FragmentNavigator.Destination
                ? ((FragmentNavigator.Destination) target).getClassName()
                : ((DialogFragmentNavigator.Destination) target).getClassName();
    }

    @Test
    public void theSheetGraphsLeadFromTheEditorToItsScreens() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavController controller = new NavController(activity);
        controller.getNavigatorProvider().addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        controller.getNavigatorProvider().addNavigator(new DialogFragmentNavigator(activity, activity.getSupportFragmentManager()));

        int[] graphs = {R.navigation.edit_feature_navigation, R.navigation.identify_results_navigation, R.navigation.template_picker_navigation};
        for (int graphId : graphs) {
            NavGraph graph = controller.getNavInflater().inflate(graphId);
            NavDestination editor = graph.findNode(R.id.editFeatureFragment);
            assertEquals(EditFeatureFragment.class.getName(), ((FragmentNavigator.Destination) editor).getClassName());

            assertEquals("com.esri.fieldmaps.editing.RecordAudioFragment",
                    screenOf(graph, editor, EditFeatureFragmentDirections.editFeatureFragmentToRecordAudioFragmentAction()));
            assertEquals(QuickLookFragment.class.getName(),
                    screenOf(graph, editor, EditFeatureFragmentDirections.editFeatureToQuickLookAction(new QuickLookItem[0])));
            assertEquals("com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment",
                    screenOf(graph, editor, EditFeatureFragmentDirections.editFeatureToPopupValuePickerAction()));
            assertEquals("com.esri.fieldmaps.editing.velmeza.DatePickerFragment",
                    screenOf(graph, editor, EditFeatureFragmentDirections.editFeatureFragmentToDatePickerFragmentAction()));
            assertEquals("com.esri.utilities.barcodescanner.BarcodeScannerFragment",
                    screenOf(graph, editor, EditFeatureFragmentDirections.editFeatureFragmentToBarcodeScannerAction()));
            assertEquals("com.esri.utilities.camera.CameraFragment",
                    screenOf(graph, editor, EditFeatureFragmentDirections.actionEditFeatureFragmentToCameraFragment()));
        }
    }
}
