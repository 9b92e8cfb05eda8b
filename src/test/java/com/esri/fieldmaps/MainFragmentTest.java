package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.ChallengePromptResponse;
import app.auth.ProcessChallengeInfo;
import app.map.AuthChallengeCallback;
import app.markup2.MarkupLayer;
import app.markup2.MarkupLayerStore;
import app.offline2.CachedItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.mapping.tools.compass.MapViewCompassButton;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The map screen's jobs started with it: the map's credential challenges are asked on the screen
 * (job 13), the device's markup layers are loaded and drawn (job 55), the collect button
 * starts a new feature (job 44), the GPS banner opens the GPS sheet (job 66) and the compass
 * button follows the map's rotation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class MainFragmentTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-main-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
    }

    /** The program started with a guest user and a map package on the device, whose row in the maps list is tapped. */
    private MainFragment openTheMapScreen() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        setup.openFromTheList(map);
        assertEquals(R.id.mainFragment, setup.navigation.getCurrentDestination().getId());
        return (MainFragment) setup.shown();
    }

    @Test
    public void aCredentialChallengeOfTheMapIsAskedOnTheMapScreen() throws Exception {
        MainFragment screen = openTheMapScreen();
        MainViewModel model = screen.getViewModel();

        // a secured layer of the map asks for credentials: the map's challenge responder waits for the answer
        AuthenticationChallenge challenge = new AuthenticationChallenge(AuthenticationChallenge.Type.USER_CREDENTIAL_CHALLENGE, null, null, 1);
        Deferred<?> answer = BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new AuthChallengeCallback(model).respond(new ProcessChallengeInfo(challenge, "Hydrants", "field.worker"), continuation));
        AlertDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            idle(1);
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            }
        }
        // the map screen shows the password prompt for it
        assertNotNull(dialog);
        assertEquals(screen.getString(R.string.password_alert_dialog_message_format, "Hydrants"), ((TextView) dialog.findViewById(R.id.message)).getText().toString());

        ((EditText) dialog.findViewById(R.id.password_textinput)).setText("s3cret");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && !answer.isCompleted(); i++) {
            idle(1);
        }
        // the entered credentials answer the responder
        assertTrue(answer.isCompleted());
        ChallengePromptResponse response = (ChallengePromptResponse) answer.getCompleted();
        assertEquals("field.worker", response.userCredential.getUsername());
        assertEquals("s3cret", response.userCredential.getPassword());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theDevicesMarkupLayersAreLoadedAndDrawnOnTheMapScreen() throws Exception {
        MainFragment screen = openTheMapScreen();
        MainViewModel model = screen.getViewModel();

        for (int i = 0; i < 100 && model.markupLayerSet.getValue() == null; i++) {
            idle(1);
        }
        // no markup stored yet: one layer with the default name
        MarkupLayerStore store = model.markupLayerSet.getValue();
        assertNotNull(store);
        List<MarkupLayer> layers = (List<MarkupLayer>) store.layers.getValue();
        assertEquals(1, layers.size());
        assertEquals(screen.getString(R.string.markup_layer_default_name), layers.get(0).title);
        // its graphics are drawn on the map
        assertTrue(model.getGraphicsOverlays().contains(layers.get(0).graphicsOverlay));
        assertTrue(screen.getMapView().getGraphicsOverlays().contains(layers.get(0).graphicsOverlay));
    }

    @Test
    public void theCollectButtonOpensTheTemplatePickerOfTheMapsLayers() throws Exception {
        MainFragment screen = openTheMapScreen();

        screen.collectButton.performClick();
        for (int i = 0; i < 100 && screen.bottomSheetNavController.getTargetId() != R.navigation.template_picker_navigation; i++) {
            idle(1);
        }
        // the sheet shows the template picker, handed a loader of the map's templates (no source: every layer's)
        assertEquals(R.navigation.template_picker_navigation, screen.bottomSheetNavController.getTargetId());
        com.esri.fieldmaps.editing.FeatureTemplatePickerFragment picker = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), com.esri.fieldmaps.editing.FeatureTemplatePickerFragment.class);
        assertNotNull(picker);
        // for the map screen's view model, not from a popup
        assertSame(screen.getViewModel(), picker.getViewModel().editSession);
        assertEquals(null, picker.getViewModel().templateSource);
        // a map without collection settings centres on the device: the location display recentres
        assertEquals(LocationDisplay.AutoPanMode.RECENTER, screen.getMapView().getLocationDisplay().getAutoPanMode());
    }

    @Test
    public void theGpsBannerOpensTheGpsSheet() throws Exception {
        MainFragment screen = openTheMapScreen();
        NavController navigation = NavHostFragment.findNavController(screen);

        // no location to show: the banner says so
        assertEquals(View.VISIBLE, screen.gpsBanner.getVisibility());
        assertTrue(MapScreenSetup.containsText(screen.gpsBanner, screen.getString(R.string.no_location)));
        screen.gpsBanner.performClick();
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.quaveFenFragment; i++) {
            idle(1);
        }
        assertEquals(R.id.quaveFenFragment, navigation.getCurrentDestination().getId());
    }

    @Test
    public void theCompassButtonTurnsAgainstTheMapAndATapTurnsTheMapNorthUp() throws Exception {
        MainFragment screen = openTheMapScreen();
        MapViewCompassButton compass = screen.getCompassButton();

        // the map turned by 30 degrees: the compass shows and turns back by as much, once laid out
        screen.getMapView().setViewpointRotationAsync(30.0);
        idle(5);
        assertEquals(View.VISIBLE, compass.getVisibility());
        float[] values = new float[9];
        compass.getImageMatrix().getValues(values);
        assertEquals(-30.0, Math.toDegrees(Math.atan2(values[android.graphics.Matrix.MSKEW_Y], values[android.graphics.Matrix.MSCALE_X])), 0.01);

        // a tap turns the map north up, and the compass hides
        compass.performClick();
        idle(5);
        assertEquals(0.0, screen.getMapView().getMapRotation(), 0.0);
        assertEquals(View.GONE, compass.getVisibility());
    }
}
