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
 * The feature template picker (feature_template_picker_fragment) before its view model is set: the
 * "nothing to show" panel appears only once the view model finds the list empty, so it is hidden,
 * and its title and message are blank.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeatureTemplatePickerFragmentBindingImplTest {
    private FeatureTemplatePickerFragmentBindingImpl binding;

    @Before
    public void bind() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.feature_template_picker_fragment, null, false);
        binding = new FeatureTemplatePickerFragmentBindingImpl(null, root);
        binding.executePendingBindings();
    }

    @Test
    public void withoutAViewModelTheEmptyPanelIsHidden() {
        assertEquals(View.GONE, binding.mboundView2.getVisibility());
        assertEquals("", binding.emptyText.getText().toString());
        assertEquals("", binding.mboundView4.getText().toString());
    }
}
