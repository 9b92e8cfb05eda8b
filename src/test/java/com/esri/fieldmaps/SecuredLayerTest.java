package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupElement;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.mapping.tools.layers.LayersFragment;

import app.picker.YesNoPromptDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A secured layer: the stand-in portal's web map "Valve checks" (the secured Valves service's layer) opened
 * by its owner from the maps list; the map's secured layers dialog leads to the layers list, where the layer's
 * row asks for a sign-in; its tap asks for the layer's password (on the activity), and the owner's password loads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class, ShadowCorePopupElement.class})
public class SecuredLayerTest {
    @Rule
    public final HydrantsWebMap.Portal portal = new HydrantsWebMap.Portal();

    @Test
    public void theMapsSecuredLayersDialogLeadsToTheLayersSignIn() throws Exception {
        HydrantsWebMap.signIn(portal.standIn, "mgarcia", "trail-map-7");
        MainFragment screen = (MainFragment) MapScreenSetup.launchToTheMapsList().openTheRow("Valve checks");

        // the map opens without asking: the layer's challenge is cancelled, and the map tells of its secured layers
        String title = screen.getString(R.string.layer_secured_layers_dialog_title);
        YesNoPromptDialogFragment errors = null;
        for (int i = 0; i < 300 && errors == null; i++) {
            idle(1);
            YesNoPromptDialogFragment shown = MapScreenSetup.find(screen.getChildFragmentManager(), YesNoPromptDialogFragment.class);
            errors = shown != null && title.equals(shown.promptInfo.title) ? shown : null;
        }
        assertNotNull("the map tells of its secured layers", errors);
        Layer valves = screen.getViewModel().map.getValue().getOperationalLayers().stream()
                .filter(layer -> "Valves".equals(layer.getName())).findFirst().get();
        assertEquals(LoadStatus.FAILED_TO_LOAD, valves.getLoadStatus());
        assertNull(screen.requireActivity().getFragmentManager().findFragmentByTag("arcgis_auth_challenge_dialog_fragment"));

        // its View: the layers list, the layer's row asking for a sign in
        ((AlertDialog) errors.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView rows = null;
        for (int i = 0; i < 300 && rows == null; i++) {
            idle(1);
            LayersFragment layers = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), LayersFragment.class);
            rows = layers == null || layers.getView() == null ? null : layers.requireView().findViewById(R.id.layersRecyclerView);
        }
        assertNotNull("the layers list", rows);
        View row = MapScreenSetup.findRow(rows, "Valves");
        assertEquals(true, MapScreenSetup.containsText(row, screen.getString(R.string.layer_sign_in_required)));

        // its tap retries the layer: its challenge, which no screen's handler answers, is asked on the activity; a
        // wrong password is refused and asked again, the prompt telling of the refused credential; the owner's
        // password answers it, and the layer loads
        row.performClick();
        StandInPortalSignIn signIn = new StandInPortalSignIn((MainActivity) screen.requireActivity());
        android.app.DialogFragment prompt = signIn.awaitCredentialPrompt();
        assertEquals(View.GONE, prompt.getDialog().findViewById(com.esri.arcgisruntime.R.id.auth_error).getVisibility());
        StandInPortalSignIn.answer(prompt, "mgarcia", "not-the-password");
        prompt = signIn.awaitPromptAfter(prompt);
        StandInPortalSignIn.answer(prompt, "mgarcia", "trail-map-7");
        for (int i = 0; i < 300 && valves.getLoadStatus() != LoadStatus.LOADED; i++) {
            idle(1);
        }
        assertEquals(LoadStatus.LOADED, valves.getLoadStatus());
        for (int i = 0; i < 300 && MapScreenSetup.containsText(row, screen.getString(R.string.layer_sign_in_required)); i++) {
            idle(1);
            row = MapScreenSetup.findRow(rows, "Valves");
        }
        assertEquals(false, MapScreenSetup.containsText(row, screen.getString(R.string.layer_sign_in_required)));
    }
}
