/*
 * Checks how PopupDetailsViewModel turns the ActionItems from its action provider into list rows,
 * and that each row binds through the app's layouts. Tests observe getCombinedFeatures forever and
 * mirror each emission into a list. Setting a popup item and an action provider yields action rows
 * with a divider between groups, while with no popup item nothing is listed.
 */
package popup.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.actions.ActionItem;
import app.binding2.RecyclerListBinding;
import app.popup.PopupHistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The popup details list: the action provider's actions become rows, grouped, and a row's tap runs its action. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupDetailsViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds an ActionItem carrying only a title and a group, whose click appends the title to
     * clicked, so a test can tell which action ran.
     */
    private static ActionItem action(String title, String group, List<String> clicked) {
        return new ActionItem(title, null, null, group, null, view -> {
            clicked.add(title);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void actionsBecomeRowsWithADividerBetweenGroups() {
        PopupDetailsViewModel viewModel = new PopupDetailsViewModel(app);
        List<PopupSectionItem> shown = new ArrayList<>();
        // observeForever needs no lifecycle owner, and each emission replaces the list so it holds
        // only the latest rows.
        viewModel.getCombinedFeatures().observeForever(items -> {
            shown.clear();
            shown.addAll(items);
        });
        List<String> clicked = new ArrayList<>();
        viewModel.setPopupItem(new PopupHistory(null, null));
        // Three actions in two groups, the first two sharing a group, so the expected rows are two
        // actions, one divider, then the third action: four in all.
        viewModel.setActionProvider((popup, counts) -> Arrays.asList(
                action("Trace upstream", "Utility Network", clicked),
                action("Trace downstream", "Utility Network", clicked),
                action("Find measure", "Linear Referencing", clicked)));

        assertEquals(4, shown.size());
        assertEquals("Trace upstream", ((DetailsActions) shown.get(0)).title);
        assertEquals("Trace downstream", ((DetailsActions) shown.get(1)).title);
        assertTrue(shown.get(2) instanceof DividerState);
        DetailsActions measure = (DetailsActions) shown.get(3);
        assertEquals("Find measure", measure.title);
        assertEquals(com.esri.fieldmaps.R.layout.popup_details_action_item, measure.getLayoutResId());

        // Clicking the last row runs only its own action, whose title is recorded.
        measure.onItemClick(new View(app));
        assertEquals(Arrays.asList("Find measure"), clicked);
    }

    @Test
    public void withoutAPopupTheActionsAreNotListed() {
        PopupDetailsViewModel viewModel = new PopupDetailsViewModel(app);
        List<PopupSectionItem> shown = new ArrayList<>();
        viewModel.getCombinedFeatures().observeForever(items -> {
            shown.clear();
            shown.addAll(items);
        });
        List<String> clicked = new ArrayList<>();
        // No popup item is set here, so even with a provider the list never receives a row.
        viewModel.setActionProvider((popup, counts) -> Arrays.asList(action("Trace upstream", "Utility Network", clicked)));

        assertTrue(shown.isEmpty());
    }

    @Test
    public void theDetailsScreenInflatesThroughTheAppsBindingMapper() {
        app.setTheme(com.esri.fieldmaps.R.style.Theme_FieldMaps);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app),
                com.esri.fieldmaps.R.layout.popup_details_fragment, null, false);

        assertTrue(binding instanceof RecyclerListBinding);
        // setVariable returns true only when the layout declares variable 4, so this confirms the
        // screen's binding accepts the view model there.
        assertTrue(binding.setVariable(4, new PopupDetailsViewModel(app)));
    }

    @Test
    public void theListedRowsBindInTheLayoutsTheirViewTypeNames() {
        app.setTheme(com.esri.fieldmaps.R.style.Theme_FieldMaps);
        PopupDetailsViewModel viewModel = new PopupDetailsViewModel(app);
        List<PopupSectionItem> shown = new ArrayList<>();
        viewModel.getCombinedFeatures().observeForever(items -> {
            shown.clear();
            shown.addAll(items);
        });
        List<String> clicked = new ArrayList<>();
        viewModel.setPopupItem(new PopupHistory(null, null));
        viewModel.setActionProvider((popup, counts) -> Arrays.asList(
                action("Trace upstream", "Utility Network", clicked),
                action("Find measure", "Linear Referencing", clicked)));

        // as the details screen's adapter does: the row's view type is the layout, the row is binding variable 2
        for (PopupSectionItem item : shown) {
            // getViewType is passed straight to inflate, so it must be a layout resource id whose
            // layout inflates to a binding.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), item.getViewType(), null, false);
            // True means the row's layout declares variable 2; executing the bindings then
            // evaluates its expressions against the row.
            assertTrue(binding.setVariable(2, item));
            binding.executePendingBindings();
        }
        // Two actions in different groups give two action rows and one divider.
        assertEquals(3, shown.size());
    }
}
