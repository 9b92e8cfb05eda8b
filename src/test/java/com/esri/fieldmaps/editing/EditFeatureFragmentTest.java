/*
 * Robolectric tests of the feature editor's navigation and of the quick look and rename prompt it
 * opens. One test inflates five sheet navigation graphs through a NavController that has fragment
 * and dialog navigators. For each graph it checks that every EditFeatureFragmentDirections action
 * tried resolves, from the editor's node, to the expected screen class. The other tests host a
 * Fragment or a QuickLookFragment in a bare AppCompatActivity themed with Theme_FieldMaps and
 * drive the prompt's button or the quick look toolbar. They then check what the result callback or
 * the QuickLookActionsViewModel listener received, and what the quick look view model holds.
 */
package com.esri.fieldmaps.editing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;

import app.editing.CoroutineLauncher;
import app.editing.EditFeatureFragmentDirections;
import app.picker.InputResult;
import app.picker.SingleLineInputPromptInfo;
import app.quicklook.MediaKind;
import app.quicklook.QuickLookActionsViewModel;
import app.quicklook.QuickLookItemReplacer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import com.esri.fieldmaps.R;
import com.esri.utilities.attachments.QuickLookFragment;
import com.esri.utilities.attachments.QuickLookItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The feature editor in the map screen's sheet: each sheet graph that shows the editor (its own, the
 * identify results', the template picker's, a popup's and the place search's) leads from it to the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditFeatureFragmentTest {

    /**
     * Resolves the action id carried by the directions from the editor node;
     * NavDestination.getAction also searches the parent graphs when the node itself lacks the
     * action. It then looks the target up in the graph and returns its class name. A target that
     * is neither a fragment nor a dialog destination fails the cast.
     */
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
        // Each navigator is registered before any graph is inflated, because NavInflater builds
        // every destination through the navigator for its tag, so a fragment or dialog node would
        // fail to inflate without one. The container id is never navigated to here.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavController controller = new NavController(activity);
        controller.getNavigatorProvider().addNavigator(new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        controller.getNavigatorProvider().addNavigator(new DialogFragmentNavigator(activity, activity.getSupportFragmentManager()));

        // Every graph in this list must contain an editFeatureFragment node carrying the same
        // actions. A graph added here that lacks one fails the class check below.
        int[] graphs = {R.navigation.edit_feature_navigation, R.navigation.identify_results_navigation, R.navigation.template_picker_navigation,
                R.navigation.popup_navigation, R.navigation.places_navigation};
        for (int graphId : graphs) {
            NavGraph graph = controller.getNavInflater().inflate(graphId);
            NavDestination editor = graph.findNode(R.id.editFeatureFragment);
            assertEquals(EditFeatureFragment.class.getName(), ((FragmentNavigator.Destination) editor).getClassName());

            assertEquals("com.esri.fieldmaps.editing.RecordAudioFragment",
                    screenOf(graph, editor, EditFeatureFragmentDirections.editFeatureFragmentToRecordAudioFragmentAction()));
            // the recorder is the dialog its class is, so that Back cancels it
            assertTrue(graph.findNode(R.id.recordAudioFragment) instanceof DialogFragmentNavigator.Destination);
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

    @Test
    public void theRenamePromptHandsBackTheTypedName() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // An empty Fragment added with no container hosts the prompt, so it has no view of its
        // own.
        Fragment editor = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(editor, "editor").commitNow();
        List<InputResult> results = new ArrayList<>();
        // what the editor's prompt event carries when an attachment is renamed (without its extension)
        SingleLineInputPromptInfo info = new SingleLineInputPromptInfo("Rename", "", "OK", "", "Name", null, true,
                name -> true, ".jpg", null, null, result -> {
                    // Each callback result is collected, so the size check below shows that the
                    // callback ran exactly once.
                    results.add(result);
                    return Unit.INSTANCE;
                }, 0);

        CoroutineLauncher.showSingleLineInputPrompt(editor, info);
        // Running the main looper's queued tasks lets the prompt's dialog be shown before
        // getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // nothing typed yet: the name can't be confirmed
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((EditText) dialog.findViewById(R.id.text_alert_textinput)).setText("north gate");
        // The validator given accepts every name, so the button's change of state here follows
        // only from the field going from empty to "north gate".
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, results.size());
        // The submitted value is the typed text exactly: the ".jpg" extension passed in the prompt
        // info is not appended to it.
        assertEquals("north gate", ((InputResult.Submitted) results.get(0)).value);
    }

    @Test
    public void removingAnAttachmentInQuickLookTellsTheEditorAndDropsItsPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        List<QuickLookItem> removed = new ArrayList<>();
        // the editor registers itself as the quick look's listener before it opens it
        new ViewModelProvider(activity).get(QuickLookActionsViewModel.class).listener = new QuickLookActionsViewModel.Listener() {
            @Override public void onRename(QuickLookItem item, QuickLookItemReplacer replacer) { }
            @Override public void onRemove(QuickLookItem item, CoordinatorLayout snackbarArea) { removed.add(item); }
            @Override public void onSave(QuickLookItem item) { }
            @Override public void onShare(QuickLookItem item) { }
        };
        QuickLookItem first = new QuickLookItem(MediaKind.Image, "/data/a.jpg", "a.jpg", "image/jpeg");
        QuickLookItem second = new QuickLookItem(MediaKind.Image, "/data/b.jpg", "b.jpg", "image/jpeg");
        QuickLookFragment quickLook = new QuickLookFragment();
        // The arguments come from the same Directions action the editor navigates with, so the
        // bundle keys match what QuickLookFragment reads.
        quickLook.setArguments(EditFeatureFragmentDirections.editFeatureToQuickLookAction(new QuickLookItem[] {first, second}).getArguments());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, quickLook, "quickLook").commitNow();
        // Idling lets the fragment finish creating its view and toolbar menu before the menu item
        // is looked up.
        ShadowLooper.idleMainLooper();

        MenuItem remove = quickLook.toolbar.getMenu().findItem(R.id.ql_remove);
        assertTrue(remove.isVisible());
        // performIdentifierAction runs the item's action as a tap would; flag 0 asks for no
        // special menu handling.
        quickLook.toolbar.getMenu().performIdentifierAction(R.id.ql_remove, 0);
        ShadowLooper.idleMainLooper();

        // The first item is the page shown right after opening, so it is the one removed. The
        // listener receives it once, and the view model's items drop it, leaving only the second.
        assertEquals(1, removed.size());
        assertEquals(first, removed.get(0));
        assertEquals(1, quickLook.getViewModel().items.size());
        assertEquals(second, quickLook.getViewModel().items.get(0));
    }

    @Test
    public void openingQuickLookShowsRenameAndRemoveButSharesAndSavesNothing() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        List<QuickLookItem> sharedOrSaved = new ArrayList<>();
        new ViewModelProvider(activity).get(QuickLookActionsViewModel.class).listener = new QuickLookActionsViewModel.Listener() {
            @Override public void onRename(QuickLookItem item, QuickLookItemReplacer replacer) { }
            @Override public void onRemove(QuickLookItem item, CoordinatorLayout snackbarArea) { }
            @Override public void onSave(QuickLookItem item) { sharedOrSaved.add(item); }
            @Override public void onShare(QuickLookItem item) { sharedOrSaved.add(item); }
        };
        QuickLookFragment quickLook = new QuickLookFragment();
        quickLook.setArguments(EditFeatureFragmentDirections.editFeatureToQuickLookAction(new QuickLookItem[] {
                new QuickLookItem(MediaKind.Image, "/data/a.jpg", "a.jpg", "image/jpeg")}).getArguments());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, quickLook, "quickLook").commitNow();
        ShadowLooper.idleMainLooper();

        assertTrue(quickLook.toolbar.getMenu().findItem(R.id.ql_rename).isVisible());
        assertTrue(quickLook.toolbar.getMenu().findItem(R.id.ql_remove).isVisible());
        // Opening the quick look and showing the menu triggers neither onSave nor onShare, so the
        // list stays empty.
        assertTrue(sharedOrSaved.isEmpty());
    }

    @Test
    public void anAttachmentWithAPercentSignInItsNameOpensInQuickLookUnderItsName() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        // The name contains a percent sign. The title passes it as a format argument and not as
        // the format itself, so it must come through unchanged.
        QuickLookItem item = new QuickLookItem(MediaKind.Image, "/data/c.jpg", "100% done.jpg", "image/jpeg");
        QuickLookFragment quickLook = new QuickLookFragment();
        quickLook.setArguments(EditFeatureFragmentDirections.editFeatureToQuickLookAction(new QuickLookItem[] {item}).getArguments());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, quickLook, "quickLook").commitNow();
        ShadowLooper.idleMainLooper();

        // The expected title is built with the same format string for page 1 of 1, so the test
        // checks the name and not the wording.
        assertEquals(activity.getString(R.string.quick_look_title_format, 1, 1, "100% done.jpg"),
                quickLook.getViewModel().getTitle().getValue());
    }
}
