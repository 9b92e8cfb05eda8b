package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.esri.fieldmaps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The offline map's sync panel (sync_fragment) before it has a map area's sync view model: nothing
 * can be synced, so the sync button is disabled and greyed, with no last-sync line, no progress and
 * no empty-list text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditedFeaturesBindingTest {
    private Application app;
    private EditedFeaturesBinding binding;

    @Before
    public void bind() {
        app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.sync_fragment, null, false);
        binding = new EditedFeaturesBinding(null, root);
        binding.executePendingBindings();
    }

    @Test
    public void withoutAViewModelTheSyncButtonIsDisabled() {
        assertFalse(binding.addButton.isEnabled());
        assertEquals(ContextCompat.getColor(app, R.color.color_disabled), binding.titleText.getCurrentTextColor());
        assertEquals(View.GONE, binding.subtitleText.getVisibility());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.GONE, binding.emptyText.getVisibility());
    }
}
