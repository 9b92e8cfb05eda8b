/*
 * Drives MainViewModel.onFeatureAction on an instance made by allocate instead of its constructor,
 * then reads the template picker event and the draw mode. Because no constructor ran, setUp puts a
 * fresh MutableLiveData into the picker event field by reflection before any test reads it.
 * pickerRequest drains the main looper first, then consumes the event's content.
 */
package app.editing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.esri.fieldmaps.MapScreenSetup.allocate;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.favorites2.FavoriteItem;
import app.ui.ConsumableEvent;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.fieldmaps.FeatureEditState;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.TemplatePickerArgs;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The map's feature actions (MainViewModel.onFeatureAction, which "collect here" runs with NoChanges): a copy of
 * a feature's attributes takes the feature but not its place; a cancelled action opens no template picker.
 * (Collect here itself: FavoriteDetailsFragmentTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCoreGraphic.class})
public class CollectHereActionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainViewModel map;

    @Before
    public void setUp() throws ReflectiveOperationException {
        map = allocate(MainViewModel.class);
        java.lang.reflect.Field event = MainViewModel.class.getDeclaredField("showTemplatePickerEvent");
        event.setAccessible(true);
        // The field is set directly because no constructor ran on the allocated instance to set
        // it.
        event.set(map, new MutableLiveData<ConsumableEvent<TemplatePickerArgs>>());
    }

    private TemplatePickerArgs pickerRequest() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ConsumableEvent<TemplatePickerArgs> event = map.getShowTemplatePickerEvent().getValue();
        // getContentIfNotHandled gives the content only once. The result is null both when no
        // event was posted and when it was already consumed.
        return event == null ? null : event.getContentIfNotHandled();
    }

    @Test
    public void aCopyOfAttributesTakesTheFeatureButNotItsPlaceAndACancelledActionStartsNothing() throws ReflectiveOperationException {
        ArcGISFeature feature = allocate(ArcGISFeature.class);
        FavoriteItem favorite = new FavoriteItem();
        // The point gives the favourite's graphic a place; the checks below look only at the
        // source feature and the attributes-only flag.
        favorite.getGraphic().setGeometry(new Point(10, 20, SpatialReferences.getWgs84()));

        // A cancelled state must neither request a template picker nor set a draw mode.
        map.onFeatureAction(favorite.getGraphic(), FeatureEditState.Cancelled.instance, null);
        assertNull(pickerRequest());
        assertNull(map.getDrawMode());

        // Changes carrying a feature lead to a picker request and to a draw mode whose source is
        // that same feature and which copies only its attributes.
        map.onFeatureAction(favorite.getGraphic(), new FeatureEditState.ChangesWithFeature(false, feature, Collections.emptyList()), null);
        assertNotNull(pickerRequest());
        assertSame(feature, map.getDrawMode().sourceFeature);
        assertTrue(map.getDrawMode().attributesOnly);
    }
}
