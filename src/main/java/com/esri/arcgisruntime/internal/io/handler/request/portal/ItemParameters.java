/*
 * Writes a portal item's metadata into a list of form parameters for item requests. A non-null
 * text field is added as it is. A null one is added as an empty string only when isUpdate is true,
 * and is left out otherwise. The extent is sent in WGS84 as four comma-separated numbers, and tags
 * and type keywords are joined with ", ". ItemUpdateRequest calls this with isUpdate set to true.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;
import java.util.Locale;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

public class ItemParameters {
  private static final String ACCESS_INFORMATION = "accessInformation";
  private static final String DESCRIPTION = "description";
  private static final String SNIPPET = "snippet";
  private static final String TITLE = "title";
  private static final String LICENSE_INFO = "licenseInfo";
  private static final String EXTENT = "extent";
  private static final String TAGS = "tags";
  private static final String TYPE_KEYWORDS = "typeKeywords";

  /**
   * Appends to params in place, so the caller must pass a mutable list. The item must be non-null,
   * and getTags and getTypeKeywords must return lists because both are iterated directly.
   */
  public static void addItemParams(List<NameValuePair> params, PortalItem item, boolean isUpdate) {
    if (item.getAccessInformation() != null) {
      params.add(new BasicNameValuePair(ACCESS_INFORMATION, item.getAccessInformation()));
    } else if (isUpdate) {
      params.add(new BasicNameValuePair(ACCESS_INFORMATION, ""));
    }

    if (item.getDescription() != null) {
      params.add(new BasicNameValuePair(DESCRIPTION, item.getDescription()));
    } else if (isUpdate) {
      params.add(new BasicNameValuePair(DESCRIPTION, ""));
    }

    if (item.getSnippet() != null) {
      params.add(new BasicNameValuePair(SNIPPET, item.getSnippet()));
    } else if (isUpdate) {
      params.add(new BasicNameValuePair(SNIPPET, ""));
    }

    if (item.getTitle() != null) {
      params.add(new BasicNameValuePair(TITLE, item.getTitle()));
    } else if (isUpdate) {
      params.add(new BasicNameValuePair(TITLE, ""));
    }

    if (item.getTermsOfUse() != null) {
      params.add(new BasicNameValuePair(LICENSE_INFO, item.getTermsOfUse()));
    } else if (isUpdate) {
      params.add(new BasicNameValuePair(LICENSE_INFO, ""));
    }

    Envelope itemEnvelope = item.getExtent();

    if (itemEnvelope != null) {
      // The envelope is projected unless its spatial reference is the very object returned by
      // getWgs84, so the numbers written below are WGS84 coordinates.
      if (itemEnvelope.getSpatialReference() != SpatialReferences.getWgs84()) {
        itemEnvelope = (Envelope) GeometryEngine.project(itemEnvelope, SpatialReferences.getWgs84());
      }
      // locale-independent decimal separator, the values themselves are comma separated
      String extent =
          String.format(Locale.US, "%f, %f, %f, %f", itemEnvelope.getXMin(), itemEnvelope.getYMin(),
              itemEnvelope.getXMax(), itemEnvelope.getYMax());
      // %f prints six decimals, so xmin -120.5, ymin 30, xmax -110, ymax 40 becomes "-120.500000,
      // 30.000000, -110.000000, 40.000000".
      params.add(new BasicNameValuePair(EXTENT, extent));
    }

    // build the item tags
    List<String> itemTags = item.getTags();
    StringBuilder allItemTags = new StringBuilder();
    // Puts a comma and a space only between entries, so [a, b, c] gives "a, b, c". An empty list
    // gives "", which is sent only on update.
    for (int t = 0; t < itemTags.size(); t++) {
      if (t > 0) {
        allItemTags.append(", ");
      }
      allItemTags.append(itemTags.get(t));
    }

    // only add the tags when updating or when there are any
    if (isUpdate || itemTags.size() > 0) {
      params.add(new BasicNameValuePair(TAGS, allItemTags.toString()));
    }

    // build the type keywords
    List<String> typeKeywords = item.getTypeKeywords();
    StringBuilder allTypeKeywords = new StringBuilder();
    for (int t = 0; t < typeKeywords.size(); t++) {
      if (t > 0) {
        allTypeKeywords.append(", ");
      }
      allTypeKeywords.append(typeKeywords.get(t));
    }

    // only add the type keywords when updating or when there are any
    if (isUpdate || typeKeywords.size() > 0) {
      params.add(new BasicNameValuePair(TYPE_KEYWORDS, allTypeKeywords.toString()));
    }
  }
}
