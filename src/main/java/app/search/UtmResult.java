/*
 * Parses a UTM string into a point in the options' spatial reference. When the point lies inside
 * the given bounds, it returns a result titled with the formatted coordinate and subtitled with
 * the name of the UTM form. Parse failures and points outside the bounds both yield null.
 */
package app.search;

import android.content.Context;

import app.portal.CoordinateFormat;
import app.portal.CoordinateFormatOptions;
import app.portal.CoordinateStrings;

import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.fieldmaps.R;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

public final class UtmResult extends CoordinateSearchResult {

  public static final Companion Companion = new Companion();

  public static final class Companion {
    public static UtmResult fromUtm(
        Context context, String utm, Envelope bounds, CoordinateFormatter.UtmConversionMode utmConversionMode, CoordinateFormatOptions options
    ) {
      Point fromUtm;
      // Any exception from parsing, such as one raised by malformed text, becomes a null result
      // rather than propagating.
      try {
        fromUtm = CoordinateFormatter.fromUtm(
            utm, options.spatialReference, utmConversionMode
        );
      } catch (Exception ex) {
        return null;
      }
      Point point = fromUtm;
      // Only a point accepted by isPointInEnvelope against bounds produces a result.
      if (isPointInEnvelope(point, bounds)) {
        UtmResult utmResult = new UtmResult(point);
        // The options are copied with the format forced to UTM, so the title shows UTM whatever
        // format the caller's options select.
        String formatCoordinate = CoordinateStrings.INSTANCE.formatCoordinate(
            point, context, CoordinateFormatOptions.withCoordinateFormat(options, CoordinateFormat.UTM), utmConversionMode
        );
        // Falls back to the trimmed input text when formatting returns null.
        utmResult.setTitle(formatCoordinate != null ? formatCoordinate : StringsKt.trim(utm).toString());
        // The subtitle names the UTM form by conversion mode, and any mode other than the two
        // listed throws NoWhenBranchMatchedException.
        utmResult.setSubtitle(switch (utmConversionMode) {
          case LATITUDE_BAND_INDICATORS -> context.getString(R.string.com_esri_search_coordinatesearchresult_utm_z_name);
          case NORTH_SOUTH_INDICATORS -> context.getString(R.string.com_esri_search_coordinatesearchresult_utm_h_name);
          default -> throw new NoWhenBranchMatchedException();
        });
        return utmResult;
      }
      return null;
    }
  }

  public UtmResult(Point point) {
    super(point);
  }
}
