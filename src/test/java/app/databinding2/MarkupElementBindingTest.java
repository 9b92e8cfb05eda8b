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
 * The markup element's details screen (markup_element_edit_details_fragment) as it first binds: with
 * no label the label line is hidden and the row offers to add one; with no notes and not saving,
 * the notes field is hidden and the row offers to add notes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarkupElementBindingTest {
    private Application app;
    private MarkupElementBinding binding;

    @Before
    public void bind() {
        app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.markup_element_edit_details_fragment, null, false);
        binding = new MarkupElementBinding(null, root);
        binding.executePendingBindings();
    }

    @Test
    public void withoutLabelOrNotesTheRowsOfferToAddThem() {
        assertEquals(View.GONE, binding.titleText.getVisibility());
        assertEquals(app.getString(R.string.add_label_title), binding.subtitleText.getText().toString());
        assertEquals(View.GONE, binding.emailInput.getVisibility());
        assertEquals(app.getString(R.string.add_notes_title), binding.hintText.getText().toString());
    }
}
