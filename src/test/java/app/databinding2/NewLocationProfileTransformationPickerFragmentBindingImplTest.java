/*
 * Binds the transformation picker layout with no view model and runs the pending bindings once,
 * then checks the default state. The binding must be stored on the root, the recycler view must be
 * shown and the empty text gone.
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

/** The datum transformation picker's list: before any items are known the list shows and the empty text is hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewLocationProfileTransformationPickerFragmentBindingImplTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutItemsTheListStaysShownAndTheEmptyTextHidden() {
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.new_location_profile_transformation_picker_fragment, null, false);
        NewLocationProfileTransformationPickerFragmentBindingImpl binding = new NewLocationProfileTransformationPickerFragmentBindingImpl(null, root);
        binding.executePendingBindings();
        // The constructor stores the binding on the root view under the dataBinding tag id.
        assertSame(binding, root.getTag(R.id.dataBinding));
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());
        assertEquals(View.GONE, binding.emptyText.getVisibility());
    }
}
