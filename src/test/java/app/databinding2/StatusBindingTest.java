/*
 * Checks the favourites header binding. It inflates the header layout under the app theme, wraps
 * it in a StatusBinding, binds a FavoritesHeaderItem into variable slot 2 and flushes the pending
 * bindings before reading any view. The item's callback sets a shared flag, so a test can tell
 * that a click on the toggle reached the item's action. One test covers a header with three
 * favourites and the other a header with none.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import app.search2.FavoritesHeaderItem;

import com.esri.fieldmaps.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The favourite places list's header (favourite places): its title, its toggle and its tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A one-element array lets the lambda record the tap, because a lambda can capture only
     * effectively final locals.
     */
    private final boolean[] tapped = {false};

    private StatusBinding bind(int count, boolean hasFavorites) {
        // The theme is set before inflating because the layout's theme attributes resolve against
        // it.
        app.setTheme(R.style.Theme_FieldMaps);
        View root = LayoutInflater.from(app).inflate(R.layout.favorites_list_header, null, false);
        StatusBinding binding = new StatusBinding(null, root);
        binding.setVariable(2, new FavoritesHeaderItem(app, count, true, hasFavorites, () -> {
            tapped[0] = true;
            return Unit.INSTANCE;
        }));
        // Without this flush the binding expressions stay scheduled, and the views would still
        // show the layout's defaults.
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void headerCountsTheFavoritesAndItsToggleRunsTheAction() {
        StatusBinding binding = bind(3, true);
        // With a count of 3 the title is the format string filled in with 3, not the plain header
        // text used when there are no favourites.
        assertEquals(app.getString(R.string.favorites_search_header_format, 3), binding.titleView.getText().toString());
        assertEquals(View.VISIBLE, binding.iconView.getVisibility());
        binding.iconView.performClick();
        assertTrue(tapped[0]);
    }

    @Test
    public void withoutFavoritesTheToggleIsGoneAndTheSubtitleHidden() {
        StatusBinding binding = bind(0, false);
        assertEquals(app.getString(R.string.favorites_search_header), binding.titleView.getText().toString());
        assertEquals(View.GONE, binding.iconView.getVisibility());
        assertEquals(View.INVISIBLE, binding.subtitleView.getVisibility());
    }
}
