/*
 * Writes a markup layer to a JSON file for sharing and returns that file. It empties a
 * shared_markup folder in the app cache and reads the map view's current scale and the centre of
 * its visible extent. It wraps these with the layer name and the serializable markup layer. The
 * result is encoded with the default kotlinx Json format and written as UTF-8 to a file named
 * after the markup title and the layer name.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.markup2.MarkupLayer;
import kotlinx.serialization.SerializersKt;

import java.io.File;

public final class SharedMarkupFileWriter extends Lambda implements Function0 {
    public final MainFragment fragment;
    public final MarkupLayer markupLayer;
    public final String layerName;

    public SharedMarkupFileWriter(MainFragment mainFragment, MarkupLayer markupLayer2, String str) {
        super(0);
        this.fragment = mainFragment;
        this.markupLayer = markupLayer2;
        this.layerName = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MarkupLayer markupLayer = this.markupLayer;
        MainFragment mainFragment = this.fragment;
        String path = mainFragment.requireContext().getCacheDir().getPath();
        File directory = new File(path, "shared_markup");
        // Clear out files left from earlier shares
        File[] children = directory.listFiles();
        if (children != null) {
            // Only direct children are deleted. Deleting a non-empty subfolder returns false, and
            // that subfolder stays in place.
            for (File child : children) {
                Intrinsics.checkNotNullExpressionValue(child, "child");
                try {
                    child.delete();
                } catch (Throwable e) {
                    // a file that cannot be deleted is skipped
                }
            }
        }
        // The folder is created after cleanup so the write below has a target. mkdirs simply
        // returns false when the folder already exists.
        directory.mkdirs();
        double mapScale = mainFragment.getMapView().getMapScale();
        Geometry visibleArea = mainFragment.getMapView().getVisibleArea();
        Envelope extent;
        Point center;
        // The centre is null when the map has no visible area or extent yet, and the JSON then
        // carries a null centre.
        if (visibleArea != null && (extent = visibleArea.getExtent()) != null) {
            center = extent.getCenter();
        } else {
            center = null;
        }
        String layerName = this.layerName;
        Intrinsics.checkNotNullParameter(markupLayer, "<this>");
        SharedMarkupLayerJson json = new SharedMarkupLayerJson(mapScale, center, layerName, app.markup.MarkupJsonKt.toSerializable(markupLayer));
        Json format = Json.Default;
        String content = format.encodeToString(SerializersKt.serializer(format.getSerializersModule(), Reflection.typeOf(SharedMarkupLayerJson.class)), json);
        // Path separators are replaced so the name stays a single file inside the folder. For
        // example, title "A/B" and layer "Roads" give "A_B from Roads.markup".
        String fileName = (markupLayer.title + " from " + this.layerName + ".markup").replace(File.separatorChar, '_');
        File markupFile = new File(directory, fileName);
        // An existing file with the same name is overwritten.
        FilesKt.writeText(markupFile, content, kotlin.text.Charsets.UTF_8);
        return markupFile;
    }
}
