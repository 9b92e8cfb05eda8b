package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.popup.PopupContainerViewModel;
import app.popup.PopupHistory;
import app.soldania.FeatureQuery;
import app.ui.ConsumableEvent;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.Graphic;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The map's popup callbacks (MainViewModel.popupHandler, the first commit's Polyline2): what the popup screens ask
 * for reaches the map screen's events, and a map graphic's popup gets its pin icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreGraphic.class, ShadowCorePopup.class,
        ShadowCorePopupDefinition.class, ShadowCoreDictionary.class, ShadowCoreElement.class, ShadowCoreVector.class})
public class Polyline2Test {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainViewModel map;

    /** The map's view model needs the runtime's native core to be built: it is allocated, with what the callbacks read. */
    private static <T> T allocate(Class<T> type) throws ReflectiveOperationException {
        java.lang.reflect.Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        return type.cast(unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type));
    }

    private static void set(Class<?> owner, Object target, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        map = allocate(MainViewModel.class);
        set(AndroidViewModel.class, map, "application", app);
        for (String event : new String[] {"relatedElementPopupEvent", "soldaNiaResultsEvent", "soldaNiaPopupEvent"}) {
            set(MainViewModel.class, map, event, new MutableLiveData<>());
        }
        set(MainViewModel.class, map, "popupHandler", new Polyline2(map));
    }

    private static <T> T taken(LiveData<ConsumableEvent<T>> event) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ConsumableEvent<T> value = event.getValue();
        return value == null ? null : value.getContentIfNotHandled();
    }

    @Test
    public void aPopupOpenedFromTheRelatedRecordsOrTheNetworkResultsIsShownByTheMapScreen() {
        PopupContainerViewModel.PopupCallbacks callbacks = map.popupHandler;
        Popup feature = new Popup(new Graphic());
        PopupHistory history = new PopupHistory(feature, null);

        // the related records screen's navigator opens a record's popup over the feature's
        Popup record = new Popup(new Graphic());
        new RelationshipCallbacks(map, map).push(record, history);
        NavigateToPopupArgs shown = taken(map.getRelatedElementPopupEvent());
        assertSame(record, shown.popup);
        assertSame(history, shown.previousPopup);

        // an association's features are listed in the network results; a tapped result's popup shows
        FeatureQuery query = continuation -> null;
        callbacks.bindPopup(feature, query, map, new MutableLiveData<>(), new MutableLiveData<>(), history, null);
        SoldaNiaResultsArgs results = taken(map.getSoldaNiaResultsEvent());
        assertSame(query, results.getOperation());
        assertSame(feature, results.getPopup());
        assertSame(history, results.getHistory());
        Popup result = new Popup(new Graphic());
        results.getListener().onPopupUpdated(result, history);
        NavigateToPopupArgs resultShown = taken(map.getSoldaNiaPopupEvent());
        assertSame(result, resultShown.popup);
        assertSame(history, resultShown.previousPopup);
        assertNull(taken(map.getRelatedElementPopupEvent()));
    }

    @Test
    public void aSearchResultOrTrackPointGraphicGetsItsPinAndOtherGraphicsNone() {
        PopupContainerViewModel.PopupCallbacks callbacks = map.popupHandler;
        Graphic searchResult = new Graphic();
        searchResult.getAttributes().put("isSearchResult", true);
        Graphic trackPoint = new Graphic();
        trackPoint.getAttributes().put("isTrackPointResult", true);
        Graphic flaggedOff = new Graphic();
        flaggedOff.getAttributes().put("isSearchResult", false);

        BitmapDrawable searchPin = callbacks.getPopupIcon(searchResult);
        BitmapDrawable trackPin = callbacks.getPopupIcon(trackPoint);
        assertNotNull(searchPin);
        assertNotNull(trackPin);
        android.graphics.drawable.Drawable expected = app.getDrawable(R.drawable.ic_pin_search_result_bottomsheet);
        assertEquals(expected.getIntrinsicWidth(), searchPin.getBitmap().getWidth());
        assertNull(callbacks.getPopupIcon(flaggedOff));
        assertNull(callbacks.getPopupIcon(new Graphic()));
        assertNull(callbacks.getPopupIcon(null));
    }
}
