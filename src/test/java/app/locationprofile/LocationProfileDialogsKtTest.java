/*
 * Drives the location profile name dialog under Robolectric: show adds a host fragment to a fresh
 * activity, opens the dialog from it with an empty starting name and three callbacks that each
 * append a tagged string to events, then drains the main looper. Each test then acts on the
 * dialog's field and buttons and compares the whole events list, so it checks both which callbacks
 * ran and in what order.
 */
package app.locationprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Naming a new location profile: the Add button waits for a name; Add hands the name over, Cancel only finishes. */
@RunWith(RobolectricTestRunner.class)
public class LocationProfileDialogsKtTest {
    /**
     * Log of callback calls in call order; JUnit makes a new test instance per test method, so
     * each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private AlertDialog dialog;

    @Before
    public void show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so it is already added when the dialog is
        // shown from it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "host").commitNow();
        dialog = LocationProfileDialogsKt.showLocationProfileNameDialog(fragment, "",
                text -> { events.add("typed " + text); return Unit.INSTANCE; },
                () -> { events.add("finished"); return Unit.INSTANCE; },
                name -> { events.add("named " + name); return Unit.INSTANCE; });
        // Runs posted main-thread work so the dialog's views and buttons exist before a test looks
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText input() {
        return dialog.findViewById(R.id.text_alert_textinput);
    }

    @Test
    public void addIsEnabledOnlyForANonBlankNameAndHandsItOver() {
        // With the empty starting name, the positive button starts disabled.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        input().setText("   ");
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        input().setText("Survey 2");
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Each setText reports once through the text callback, the blank one included even though
        // Add stays off; the click reports the name and only then finishes.
        assertEquals(List.of("typed    ", "typed Survey 2", "named Survey 2", "finished"), events);
    }

    @Test
    public void cancelFinishesOnceWithoutAName() {
        // Cancel reports no name, and finished appears exactly once.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("finished"), events);
    }
}
