/*
 * Source of new features: exposes the target feature table and a name, and creates an
 * ArcGISFeature at a given map geometry.
 */
package app.editing;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.geometry.Geometry;

public interface FeatureSource {
    ArcGISFeatureTable getFeatureTable();

    String getName();

    ArcGISFeature createFeatureAt(Geometry mapPoint);
}
