/*
 * Contract for turning a list of feature layers into a map from strings to strings.
 */
package app.snapping;

import com.esri.arcgisruntime.layers.FeatureLayer;

import java.util.List;
import java.util.Map;

public interface LayerFieldMapper {

    Map<String, String> mapLayerFields(List<? extends FeatureLayer> infoList);
}
