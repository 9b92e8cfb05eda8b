/*
 * Exercises the hand-off of a SoldaNia trace from a popup to the map screen. MainViewModel comes
 * from MapScreenSetup.allocate, and only the fields these tests reach are then written through
 * set. The first test calls bindGraphicPopup on the view model's popup handler and reads the
 * FeatureTemplatePickerRequest from the renleNo event; the second attaches the map to a
 * RenleNoSegue holding no trace and expects the view model factory to refuse a RenleNoViewModel.
 */
package renleno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static com.esri.fieldmaps.MapScreenSetup.set;
import static com.esri.fieldmaps.MapScreenSetup.allocate;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.browse.SegueViewModelFactory;
import app.location2.PositionFix;
import app.popup.PopupHistory;
import app.soldania.SoldaNiaTraceOperation;
import app.ui.ConsumableEvent;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.MainPopupCallbacks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import popupui.soldania.SoldaNiaResultsViewModel;

/**
 * The line trace started from a popup (the popup details' trace action calls the map's
 * bindGraphicPopup): the map screen gets the trace and what the trace's results screen reads, and
 * the trace screen's view model is made only for a trace.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreGraphic.class, ShadowCorePopup.class,
        ShadowCorePopupDefinition.class, ShadowCoreDictionary.class, ShadowCoreElement.class, ShadowCoreVector.class})
public class RenleNoSegueTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainViewModel map;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // set writes a field on the class that declares it, so application goes through
        // AndroidViewModel; MainPopupCallbacks is given the same view model whose fields were just
        // set.
        map = allocate(MainViewModel.class);
        set(AndroidViewModel.class, map, "application", app);
        set(MainViewModel.class, map, "renleNoEvent", new MutableLiveData<>());
        set(MainViewModel.class, map, "popupHandler", new MainPopupCallbacks(map));
    }

    @Test
    public void aLineTraceStartedFromAPopupReachesTheMapScreenWithWhatItsResultsRead() throws ReflectiveOperationException {
        Popup popup = new Popup(new Graphic());
        PopupHistory history = new PopupHistory(popup, null);
        // The trace matters here only by identity: the request must carry this same instance.
        SoldaNiaTraceOperation trace = allocate(SoldaNiaTraceOperation.class);
        MutableLiveData<PositionFix> location = new MutableLiveData<>();
        MutableLiveData<UnitSystem> units = new MutableLiveData<>(UnitSystem.METRIC);
        // A listener that does nothing, checked only by identity in the request.
        SoldaNiaResultsViewModel.PopupListener listener = (shown, shownHistory) -> { };

        // as the popup details screen hands them on (PopupDetailsFragment's trace result handler)
        map.popupHandler.bindGraphicPopup(popup, trace, (LiveData) location, (LiveData) units, history, listener);
        // Idling the main looper runs anything bindGraphicPopup posted, so the event holds the
        // request when it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ConsumableEvent<MainViewModel.FeatureTemplatePickerRequest> event = map.getRenleNoEvent().getValue();
        // The request is taken through getContentIfNotHandled as a consumer of the event would
        // take it; each assertSame then checks it carries the very objects passed in.
        MainViewModel.FeatureTemplatePickerRequest request = event.getContentIfNotHandled();
        assertSame(trace, request.operation);
        assertSame(popup, request.popup);
        assertSame(history, request.history);
        assertSame(listener, request.listener);
        assertSame(location, request.location);
        assertSame(units, request.units);
    }

    @Test
    public void theTraceScreensViewModelIsMadeOnlyForATrace() {
        // the map screen attached its view model but handed on no trace
        RenleNoSegue segue = new RenleNoSegue();
        segue.attach(map);
        try {
            // Creating the view model without a trace must throw IllegalStateException, and the
            // message checked is the one Kotlin's checkNotNull gives for a null value.
            new SegueViewModelFactory(app, segue).create(RenleNoViewModel.class);
            fail("a trace screen without a trace");
        } catch (IllegalStateException expected) {
            assertEquals("Required value was null.", expected.getMessage());
        }
    }
}
