/*
 * Turns a map feature into a search result. The graphic takes the feature's geometry and the given
 * symbol. The title comes from one named string attribute. The subtitle is the supplied address
 * hint or, when the feature has no geometry, a localized location-not-available message. The
 * feature and renderer stay public for callers to read.
 */
package app.search;

import android.content.Context;

import app.featureutils.FeatureUtils;

import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.fieldmaps.R;

/**
 * Search result based on a feature. When the feature has no geometry, its
 * attributes are copied to the result's graphic.
 */
public final class FeatureSearchResult extends SearchResult {

  public static final Companion Companion = new Companion();

  public static final class Companion {
  }

  /**
   * With geometry, the graphic is placed at it. Without geometry, the graphic has none and instead
   * receives a copy of every feature attribute in its own attribute map.
   */
  private static Graphic createGraphic(Feature feature, Symbol symbol) {
    Graphic graphic;
    if (feature.getGeometry() != null) {
      graphic = new Graphic(feature.getGeometry(), symbol);
    } else {
      graphic = new Graphic();
      graphic.getAttributes().putAll(feature.getAttributes());
      graphic.setSymbol(symbol);
    }
    return graphic;
  }

  public final Feature feature;

  public final Renderer renderer;

  public FeatureSearchResult(
      Context context,
      Feature feature,
      Symbol symbol,
      String hintFullAddress,
      String fieldName,
      PopupDefinition popupDef,
      Renderer renderer
  ) {
    super(createGraphic(feature, symbol));
    this.feature = feature;
    this.renderer = renderer;
    if (popupDef != null) {
      new Popup(feature, popupDef);
    } else {
      new Popup(feature);
    }
    String title = "";
    // A null attribute value and any exception while reading it both leave the title as the empty
    // string.
    try {
      String stringAttribute = FeatureUtils.getStringAttribute(fieldName, feature);
      if (stringAttribute != null) {
        title = stringAttribute;
      }
    } catch (Exception ignored) {
    }
    setTitle(title);
    // The geometry test matches the one in createGraphic, so a result without geometry always
    // shows the localized message rather than the hint.
    setSubtitle(feature.getGeometry() == null
        ? context.getString(R.string.com_esri_search_featuresearchresult_location_not_available)
        : hintFullAddress
    );
  }
}
