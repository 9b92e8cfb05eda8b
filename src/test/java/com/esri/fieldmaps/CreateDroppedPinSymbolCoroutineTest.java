/*
 * Robolectric test of dropping a pin on the map as a guest. It brings up MainActivity, builds a
 * MainViewModel on its own, and runs the suspending addDropPin to completion with runBlocking. It
 * then reads the last graphic on the model's overlay and checks the vertical offset of its picture
 * symbol. After the main looper runs, it checks that the drop pin event carries the very same
 * point.
 */
package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import app.account.UserService;
import app.compass.CompassViewModel;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphicsOverlay;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreImage;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePictureMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePoint;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSymbol;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A long press drops a pin (IdentifyTouchListener → MainViewModel.addDropPin): its picture symbol stands with its tip on the point. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCoreGraphicsOverlay.class,
        ShadowCoreSpatialReference.class, ShadowCorePoint.class, ShadowCoreImage.class, ShadowCoreSymbol.class,
        ShadowCoreMarkerSymbol.class, ShadowCorePictureMarkerSymbol.class, ShadowCorePopupDefinition.class})
public class CreateDroppedPinSymbolCoroutineTest {

    // The guest session started by the test is signed out, and runBlocking waits for that to
    // finish, so the next test starts signed out.
    @After
    public void tearDown() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
    }

    @Test
    public void theDroppedPinIsAPictureSymbolWithItsTipOnThePoint() throws Exception {
        MapScreenSetup.startWithAGuestUser();
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        MainViewModel model = new MainViewModel(app, new CompassViewModel());
        Drawable pin = ResourcesCompat.getDrawable(app.getResources(), R.drawable.ic_pin_dropped_selected, null);
        // A point in Web Mercator; its coordinates only have to be compared later as the same
        // instance.
        Point point = new Point(10.0, 20.0, SpatialReferences.getWebMercator());

        // runBlocking lets Java call the suspend function: the lambda passes its continuation as
        // the last argument, and the call returns once the pin is added.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> model.addDropPin(point, pin, continuation));

        // The graphic just added is the last one in the overlay's list, whatever graphics were
        // there before.
        Graphic graphic = model.getGraphicsOverlay().getGraphics().get(model.getGraphicsOverlay().getGraphics().size() - 1);
        PictureMarkerSymbol symbol = (PictureMarkerSymbol) graphic.getSymbol();
        // A picture marker is drawn centred on its point, so raising it by half its height puts
        // its bottom tip on the point. For example, a drawable 48 px tall gives an offset of 24;
        // the delta of 0 demands an exact match.
        assertEquals(pin.getIntrinsicHeight() / 2f, symbol.getOffsetY(), 0f);
        // The event's value is set by way of the main looper, so it is read only after pending
        // tasks run.
        ShadowLooper.idleMainLooper();
        // assertSame requires the event to carry the exact Point object passed in, not an equal
        // copy.
        assertSame(point, model.getDropPinEvent().getValue().value);
    }
}
