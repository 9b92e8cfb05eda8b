/*
 * Builds the compass action for a favourite's point through ToolbarAction.toAction, then runs it
 * on a bare view. It then checks that the CompassViewModel holds that same point and is enabled.
 * Before the run, the enabled value is checked as not TRUE, which also accepts null.
 */
package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;

import app.actions.ActionItem;
import app.compass.CompassViewModel;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.fieldmaps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A favourite's compass action: it points the compass at the favourite and turns it on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolbarActionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theCompassActionPointsTheCompassAtTheFavorite() {
        app.setTheme(R.style.Theme_FieldMaps);
        CompassViewModel compass = new CompassViewModel();
        Point favorite = new Point(-117.19, 34.05);
        ActionItem item = new ToolbarAction(compass, favorite, app).toAction(app);
        assertEquals(app.getString(R.string.compass), item.title);
        // Comparing through Boolean.TRUE.equals lets a null starting value count as off.
        assertFalse(Boolean.TRUE.equals(compass.getEnabled().getValue()));

        // A bare view is enough to run the action here.
        item.execute(new View(app));

        // The compass holds the same Point instance, not just equal coordinates.
        assertSame(favorite, compass.getGeometry().getValue());
        assertEquals(Boolean.TRUE, compass.getEnabled().getValue());
    }
}
