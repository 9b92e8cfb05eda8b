package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.markup2.MarkupColorsKt;
import app.markup2.MarkupLayer;
import app.markup2.PolylineMarkup;
import app.offline2.CachedItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.markup.models.json.MarkupLayerJson;
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlinx.serialization.json.Json;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.fieldmaps.markup.models.json.MarkupElementJson;
import com.esri.fieldmaps.markup.models.json.MarkupLineJson;
import com.esri.fieldmaps.markup.models.json.MarkupPointJson;

import java.util.Arrays;

import app.markup2.MarkupColor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A shared markup file opened while the maps list shows (someone signed in): the list asks for its
 * name, and the layer is added under that name, with its points and lines (an arrow line too), to the markup that the map
 * screen loads.
 */
@RunWith(RobolectricTestRunner.class)
// The graphics stand-ins that a markup layer's overlay and the map screen need (as the popup tests name them).
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class, ShadowCoreDictionary.class})
public class MapListViewModelImportMarkupTest {

    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-markup-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
    }

    /** The other app's files: the name of its one document, Hydrants.markup (its content is registered with the resolver). */
    public static final class SharedFiles extends ContentProvider {

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"Hydrants.markup"});
            return cursor;
        }

        @Override public String getType(Uri uri) { return "application/json"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSharedMarkupFileIsImportedUnderTheNameGivenAndShowsOnTheMapScreen() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        assertEquals(R.id.mapListFragment, setup.navigation.getCurrentDestination().getId());

        // a shared layer as another app offers it: a document named "Hydrants.markup"
        // with a hydrant marked and the main drawn along the street as an arrow
        ArrayList<MarkupElementJson> elements = new ArrayList<>();
        elements.add(new MarkupPointJson(new Point(-13163554.0, 4035522.0, SpatialReferences.getWebMercator()), "Hydrant 12", "", MarkupColor.RED.getCode(), null));
        elements.add(new MarkupLineJson(new Polyline(new PointCollection(Arrays.asList(new Point(-13163554.0, 4035522.0),
                new Point(-13163554.0, 4036522.0)), SpatialReferences.getWebMercator())), "Main", "", MarkupColor.CYAN.getCode(), true, false));
        SharedMarkupLayerJson shared = new SharedMarkupLayerJson(5000.0, null, "Field User",
                new MarkupLayerJson("layer-1", "Hydrants", elements, null));
        String json = Json.Default.encodeToString(SharedMarkupLayerJson.Companion.serializer(), shared);
        Robolectric.setupContentProvider(SharedFiles.class, "com.example.files");
        Uri uri = Uri.parse("content://com.example.files/shared/7");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));

        setup.controller.newIntent(new Intent(Intent.ACTION_VIEW, uri));
        Fragment list = setup.shown();
        DialogFragment prompt = null;
        for (int i = 0; i < 200 && prompt == null; i++) {
            MapScreenSetup.idle(1);
            for (Fragment child : list.getChildFragmentManager().getFragments()) {
                if (child instanceof DialogFragment) prompt = (DialogFragment) child;
            }
        }
        assertNotNull(prompt);
        AlertDialog dialog = (AlertDialog) prompt.getDialog();
        EditText name = dialog.findViewById(R.id.text_alert_textinput);
        // the document's name is offered, without its extension
        assertEquals("Hydrants", name.getText().toString());
        name.setText("East hydrants");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // stored where the map screen reads the markup
        File stored = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "markup.json");
        for (int i = 0; i < 200 && !(stored.exists() && new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8).contains("East hydrants")); i++) {
            MapScreenSetup.idle(1);
        }
        // with its elements, their geometries read from the file and written back
        String kept = new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8);
        assertTrue(kept, kept.contains("\"label\":\"Hydrant 12\"") && kept.contains("\"paths\":[[[-13163554,4035522],[-13163554,4036522]]]"));

        // a map opened: the imported layer is among the markup layers the map screen loads
        MainViewModel model = setup.openOnTheMapScreen(map).getViewModel();
        for (int i = 0; i < 100 && model.markupLayerSet.getValue() == null; i++) {
            MapScreenSetup.idle(1);
        }
        assertNotNull(model.markupLayerSet.getValue());
        List<MarkupLayer> layers = (List<MarkupLayer>) model.markupLayerSet.getValue().layers.getValue();
        assertEquals(List.of("East hydrants"), layers.stream().map(layer -> layer.title).collect(Collectors.toList()));
        // the main's line drawn as an arrow of its color (the arrow symbol read from its JSON)
        SimpleLineSymbol arrow = (SimpleLineSymbol) layers.get(0).elements.stream().filter(element -> element instanceof PolylineMarkup)
                .findFirst().get().getGraphic().getSymbol();
        assertEquals(SimpleLineSymbol.MarkerStyle.ARROW, arrow.getMarkerStyle());
        assertEquals(MarkupColorsKt.getOutlineColor(MarkupColor.CYAN, RuntimeEnvironment.getApplication()), arrow.getColor());
    }
}
