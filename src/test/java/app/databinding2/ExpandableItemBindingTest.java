/*
 * Binds the expandable header layout to a SwitchItem and checks that clicking the root toggles it.
 * The item's enabledLive flips, its onCheckedChange callback reports the new state, and the title
 * view, hidden while collapsed, shows the item's second text once expanded. The first text appears
 * in the footer view.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;


import org.robolectric.RuntimeEnvironment;

import app.ui.SwitchItem;

import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The value picker's "Other values" header (contingent values): a tap expands it, shows its warning and tells the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpandableItemBindingTest {
    /**
     * Collects each state the callback reports, in order, so the tests check both the values and
     * how many calls happened.
     */
    private final List<Boolean> reported = new ArrayList<>();
    private SwitchItem item;
    private ExpandableItemBinding binding;

    @Before
    public void bind() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.popup_value_list_expandable_header, null, false);
        binding = new ExpandableItemBinding(null, root);
        item = new SwitchItem("Other", "Not valid with the values above", true);
        // Returns Unit because the callback is a Kotlin function type called from Java.
        item.onCheckedChange = expanded -> {
            reported.add(expanded);
            return kotlin.Unit.INSTANCE;
        };
        // The picker's list adapter binds its rows with the fragment's view lifecycle.
        binding.setLifecycleOwner(MapScreenSetup.resumedOwner());
        // Hands the item to the binding by its generated variable id; executePendingBindings then
        // writes it into the views at once instead of on the next frame.
        binding.setVariable(2, item);
        binding.executePendingBindings();
    }

    @Test
    public void tapExpandsTheHeaderAndShowsTheWarning() {
        assertEquals(View.GONE, binding.title.getVisibility());
        assertEquals("Other", ((TextView) binding.footer).getText().toString());

        binding.getRoot().performClick();
        binding.executePendingBindings();

        assertEquals(Boolean.TRUE, item.enabledLive.getValue());
        assertEquals(List.of(Boolean.TRUE), reported);
        assertEquals(View.VISIBLE, binding.title.getVisibility());
        assertEquals("Not valid with the values above", binding.title.getText().toString());
    }

    @Test
    public void secondTapCollapsesIt() {
        binding.getRoot().performClick();
        // Two clicks before a single executePendingBindings: the callback still reports each
        // change, while the views show only the final collapsed state.
        binding.getRoot().performClick();
        binding.executePendingBindings();

        assertEquals(List.of(Boolean.TRUE, Boolean.FALSE), reported);
        assertEquals(View.GONE, binding.title.getVisibility());
    }
}
