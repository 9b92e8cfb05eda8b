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
 * The multi-feature form's panel (multi_feature_form_fragment) before its view model is set: the
 * recent-values button shows only while the view model says the focused field has recent values,
 * so without one it is hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListPanelBindingTest {
    private ListPanelBinding binding;

    @Before
    public void bind() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.multi_feature_form_fragment, null, false);
        binding = new ListPanelBinding(null, root);
        binding.executePendingBindings();
    }

    @Test
    public void withoutAViewModelTheRecentValuesButtonIsHidden() {
        assertEquals(View.GONE, binding.actionButton.getVisibility());
    }
}
