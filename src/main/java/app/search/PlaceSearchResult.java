/*
 * Builds a search result from a geocode result. Its graphic sits at the display location and
 * carries the name, address, phone, website, coordinate, Type and subtitle attributes. The
 * companion's popup definition reads those same attribute keys back. Title and subtitle are chosen
 * from the geocoder attributes, with special handling for cities and for addresses that repeat the
 * title.
 */
package app.search;

import android.content.Context;

import app.featureutils.FeatureUtils;
import app.portal.CoordinateStrings;

import kotlin.collections.CollectionsKt;

import com.esri.agsutilities.GeocodeResultHelper;
import com.esri.agsutilities.SimplePoint;
import com.esri.arcgisruntime.mapping.popup.PopupDefinition;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.fieldmaps.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.encoding.ViewModelScopeKt;

import kotlin.text.StringsKt;

/**
 * Search result created from a geocode result.
 */
public final class PlaceSearchResult extends SearchResult {

  public static final Companion Companion = new Companion();

  public static final class Companion {
    /**
     * Passes no address hint, so the title falls back to PlaceName, then to the label.
     */
    public static PlaceSearchResult create(Companion companion, Context context, GeocodeResultHelper geocodeResultHelper) {
      return new PlaceSearchResult(context, geocodeResultHelper, null);
    }

    /**
     * Uses the attribute keys the constructor writes: the popup title comes from "name", followed
     * by the coordinate, address and Type fields with localized labels.
     */
    public static PopupDefinition createPopupDefinition(Context context) {
      PopupDefinition popupDefinition = new PopupDefinition();
      popupDefinition.setTitle("{name}");
      PopupField coordinateField = new PopupField();
      coordinateField.setFieldName("coordinate");
      coordinateField.setLabel(context.getString(R.string.place_search_result_coordinate_label));
      PopupField addressField = new PopupField();
      addressField.setFieldName("address");
      addressField.setLabel(context.getString(R.string.place_search_result_address_label));
      PopupField typeField = new PopupField();
      typeField.setFieldName("Type");
      typeField.setLabel(context.getString(R.string.place_search_result_type_label));
      popupDefinition.getFields().addAll(
          (Collection) kotlin.collections.CollectionsKt.listOf(new PopupField[]{coordinateField, addressField, typeField}));
      return popupDefinition;
    }
  }

  /**
   * A geocode result with no display location yields a graphic with no geometry.
   */
  private static Graphic createGraphic(GeocodeResultHelper geocodeResultHelper) {
    SimplePoint location = geocodeResultHelper.displayLocation;
    return new Graphic(location != null ? location.toPoint() : null);
  }

  public final GeocodeResultHelper geocodeResultHelper;
  public final String type;
  public final double score;

  public PlaceSearchResult(
      Context context,
      GeocodeResultHelper geocodeResultHelper,
      String hintFullAddress
  ) {
    super(createGraphic(geocodeResultHelper));
    this.geocodeResultHelper = geocodeResultHelper;
    String title;
    // A non-null hint always wins. Otherwise the title is PlaceName, then the label, then "" when
    // both are missing.
    if (hintFullAddress == null) {
      String attribute = geocodeResultHelper.attributes.get("PlaceName");
      if (attribute == null) {
        attribute = geocodeResultHelper.label;
        if (attribute == null) {
          attribute = "";
        }
      }
      title = attribute;
    } else {
      title = hintFullAddress;
    }
    setTitle(title);
    graphic.getAttributes().put("name", this.title);
    // Place_addr is preferred over Match_addr. The stored address may still be null if both are
    // absent.
    String address = geocodeResultHelper.attributes.get("Place_addr");
    if (address == null) {
      address = geocodeResultHelper.attributes.get("Match_addr");
    }
    graphic.getAttributes().put("address", address);
    graphic.getAttributes().put("phone", geocodeResultHelper.attributes.get("Phone"));
    graphic.getAttributes().put("website", geocodeResultHelper.attributes.get("URL"));
    SimplePoint location = geocodeResultHelper.displayLocation;
    // The WGS84 coordinate text is stored, or "" when there is no location or formatting returns
    // null.
    String coordinate = location != null
        ? CoordinateStrings.INSTANCE.formatWgs84(location.toPoint(), context)
        : null;
    graphic.getAttributes().put("coordinate", coordinate != null ? coordinate : "");
    graphic.getAttributes().put("Type", geocodeResultHelper.attributes.get("Type"));
    // For cities, the subtitle is Region, or Subregion when Region is absent, followed by Country,
    // joined with ", ". For example, Region "Ontario" and Country "Canada" give "Ontario, Canada",
    // and no parts give "".
    if (Objects.equals(geocodeResultHelper.attributes.get("Type"), "City")) {
      List<Object> parts = new ArrayList<>();
      String itemParts = geocodeResultHelper.attributes.get("Region");
      if (itemParts != null) {
        parts.add(itemParts);
      } else {
        itemParts = geocodeResultHelper.attributes.get("Subregion");
        if (itemParts != null) {
          parts.add(itemParts);
        }
      }
      itemParts = geocodeResultHelper.attributes.get("Country");
      if (itemParts != null) {
        parts.add(itemParts);
      }
      setSubtitle(CollectionsKt.joinToString(parts, ", ", "", "", -1, "...", null));
    } else {
      address = geocodeResultHelper.attributes.get("Place_addr");
      if (address == null) {
        address = geocodeResultHelper.attributes.get("Match_addr");
      }
      setSubtitle(address);
      // When the address merely repeats the title, the title is split on ", ". For example, "1
      // Main St, Springfield, IL" becomes title "1 Main St" with subtitle "Springfield, IL". A
      // title without a comma stays as it is, with an empty subtitle.
      if (Objects.equals(subtitle, title)) {
        List<String> parts = StringsKt.split(title, new String[]{", "}, false, 0);
        var partsSize = parts.size();
        if (partsSize > 1) {
          String itemParts = CollectionsKt.first(parts);
          setTitle(itemParts);
          setSubtitle(CollectionsKt.joinToString(parts.subList(1, partsSize), ", ", "", "", -1, "...", null));
        } else if (parts.size() == 1) {
          String itemParts = CollectionsKt.first(parts);
          setTitle(itemParts);
          setSubtitle("");
        } else {
          setSubtitle("");
        }
      }
    }
    // Written again because the split above may have shortened the title since the first write.
    graphic.getAttributes().put("name", this.title);
    graphic.getAttributes().put("subtitle", subtitle);
    // The type is read back from the "Type" attribute just stored on the graphic, which keeps it
    // in line with what the popup shows.
    type = FeatureUtils.getStringAttribute("Type", graphic);
    score = geocodeResultHelper.score;
  }
}
