/*
 * Runs DirectionsOptionsHandler from a fragment added to a resumed activity and inspects the
 * dialog it shows. Each ActionItem built by app() records its own name when it runs, so the
 * launched list shows which choices ran and in what order. One test picks the second of two apps
 * from the dialog's list, and the other passes an empty list and expects no dialog.
 */
package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.actions.ActionItem;
import app.actions.ActionVisibility;

import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A favourite's directions: the directions apps to choose from, offered as a list; the chosen one runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DirectionsOptionsHandlerTest {
    /**
     * Collects the names of the actions that ran, in run order.
     */
    private final List<String> launched = new ArrayList<>();
    private Fragment fragment;

    /** A favourite's details screen: a fragment with a view. */
    public static class DetailsFragment extends Fragment {
        @Override
        public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle state) {
            // Returns a plain view so the fragment has a view once it is added.
            return new FrameLayout(inflater.getContext());
        }
    }

    @Before
    public void setUp() {
        // The activity is driven to resumed so the fragment added below comes up with it and a
        // dialog can be shown.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        fragment = new DetailsFragment();
        // commitNow adds the fragment synchronously, so it is attached before any test uses it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "favorite").commitNow();
    }

    private ActionItem app(String name) {
        // Each item's action appends its name, which is how a run shows up in launched.
        return new ActionItem(name, null, ActionVisibility.IfPresent, null, null, view -> {
            launched.add(name);
            return Unit.INSTANCE;
        });
    }

    @Test
    public void theChosenDirectionsAppIsLaunched() {
        new DirectionsOptionsHandler(fragment).invoke(Arrays.asList(app("Maps"), app("Navigator")));
        // Runs posted main-thread work so the dialog is showing before it is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // One row for each app passed in, in the order given.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Maps", list.getAdapter().getItem(0).toString());
        assertEquals("Navigator", list.getAdapter().getItem(1).toString());

        // Clicks the row at position 1, which is Navigator; only that item's action should run.
        shadowOf(list).performItemClick(1);
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList("Navigator"), launched);
    }

    @Test
    public void withNoDirectionsAppNothingIsOffered() {
        new DirectionsOptionsHandler(fragment).invoke(Collections.emptyList());
        ShadowLooper.idleMainLooper();
        // With no apps no dialog is shown at all, not even an empty one.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
