package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/**
 * The place search panel before the map's search view model is bound: the search field opens for
 * typing, the scanner and app-link icons and the empty state stay hidden, and the loading
 * indicator keeps its space.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaceSearchBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withoutAViewModelTheFieldOpensAndEverythingElseWaits() {
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.place_search_fragment, null, false);
        PlaceSearchBinding binding = new PlaceSearchBinding(null, root);
        binding.executePendingBindings();

        assertSame(binding, root.getTag(R.id.dataBinding));
        assertFalse(binding.searchInput.isIconified());
        assertEquals(View.GONE, binding.searchIcon.getVisibility());
        assertEquals(View.GONE, binding.clearIcon.getVisibility());
        assertEquals(View.GONE, binding.placeSearchLayout.getVisibility());
        assertEquals(View.INVISIBLE, binding.loadingIndicator.getVisibility());
    }
}
