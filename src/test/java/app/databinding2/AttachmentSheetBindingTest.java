package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The attachments row of the feature form (edit_feature_attachments_item) before its item is bound:
 * an unknown list counts as not empty, so the list stays shown, and while the list is not attached
 * to a window no adapter is made yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttachmentSheetBindingTest {
    private AttachmentSheetBinding binding;

    @Before
    public void bind() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.edit_feature_attachments_item, null, false);
        binding = new AttachmentSheetBinding(null, root);
        binding.executePendingBindings();
    }

    @Test
    public void beforeAnItemTheListShowsWithoutAdapter() {
        assertEquals(View.VISIBLE, binding.listView.getVisibility());
        assertNull(((RecyclerView) binding.listView).getAdapter());
    }
}
