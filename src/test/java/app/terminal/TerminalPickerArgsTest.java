/*
 * Opens the terminal picker by navigating from a fragment with TerminalPickerArgs and checks the
 * whole round trip. The dialog lists each ActionItem's title in the order given, and clicking one
 * runs only that item's action, with the host fragment's view, then closes the dialog. A bare
 * AppCompatActivity hosts a small fragment so navigation starts from a fragment that has a view.
 * The main looper is idled after navigating and again after the click, before anything is checked.
 */
package app.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.actions.ActionItem;
import app.extensions.FragmentNavigationKt;

import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TerminalPickerArgsTest {

    /**
     * It is public and static with a no-argument constructor, as the fragment manager needs to
     * recreate it, and it returns a plain FrameLayout so requireView has a view to give the chosen
     * action.
     */
    public static final class HostFragment extends Fragment {
        @Override
        public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle state) {
            return new FrameLayout(inflater.getContext());
        }
    }

    @Test
    public void theChosenTerminalStartsItsTraceAndClosesThePicker() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        // The app theme is set before the picker is shown, because AppCompat's AlertDialog needs
        // an AppCompat theme.
        activity.setTheme(R.style.Theme_FieldMaps);
        Fragment fragment = new HostFragment();
        // commitNow attaches the fragment at once, so its view exists before navigate is called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // what the trace action posts for a device with two terminals (TraceActionsQuery), as the
        // details screen hands it on to the picker
        List<View> started = new ArrayList<>();
        // Each action records the view it receives, which shows both which action ran and with
        // what view.
        ActionItem high = new ActionItem("High side", null, null, null, null, view -> { started.add(view); return Unit.INSTANCE; });
        ActionItem low = new ActionItem("Low side", null, null, null, null, view -> { started.add(view); return Unit.INSTANCE; });
        TerminalPickerState state = new TerminalPickerState("Terminal picker", Arrays.asList(high, low));
        FragmentNavigationKt.navigate(fragment, new TerminalPickerArgs(state.getOptions(), state.getTitle(), null));
        ShadowLooper.idleMainLooper();

        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ListView list = picker.getListView();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("High side", list.getAdapter().getItem(0).toString());
        assertEquals("Low side", list.getAdapter().getItem(1).toString());

        // Position 1, the low side, is clicked through the list's own item-click path.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ShadowLooper.idleMainLooper();

        // only the chosen terminal's trace starts, with the screen's view
        assertEquals(1, started.size());
        // assertSame requires the very instance of the fragment's view, not just an equal one.
        assertSame(fragment.requireView(), started.get(0));
        assertFalse(picker.isShowing());
    }
}
