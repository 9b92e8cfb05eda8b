/*
 * Binds the identify result list layout with no view model and checks the defaults after one pass
 * of pending bindings. The binding must be stored on the root, the recycler view and root layout
 * must be visible, and the first text view must be gone.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.esri.fieldmaps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The identify result list's panel: while no results are known the list stays shown and the "no results" text hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchPanelItemBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutResultsYetTheListStaysShownAndTheEmptyTextHidden() {
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.identify_result_list_fragment, null, false);
        SearchPanelItemBinding binding = new SearchPanelItemBinding(null, root);
        binding.executePendingBindings();
        assertSame(binding, root.getTag(R.id.dataBinding));
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
        assertEquals(View.GONE, binding.firstTextView.getVisibility());
        assertEquals(View.VISIBLE, binding.rootLayout.getVisibility());
    }
}
