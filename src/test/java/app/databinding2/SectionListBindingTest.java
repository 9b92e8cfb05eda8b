package app.databinding2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.esri.fieldmaps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Edit multiple's list (edit_multiple_fragment) before its view model is set: an unknown list of
 * selected features counts as not empty, so the list shows and the "nothing selected" text is hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SectionListBindingTest {
    private SectionListBinding binding;

    @Before
    public void bind() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.edit_multiple_fragment, null, false);
        binding = new SectionListBinding(null, root);
        binding.executePendingBindings();
    }

    @Test
    public void withoutAViewModelTheListShowsAndTheEmptyTextIsHidden() {
        assertEquals(View.VISIBLE, binding.listView.getVisibility());
        assertEquals(View.GONE, binding.subtitleView.getVisibility());
    }
}
