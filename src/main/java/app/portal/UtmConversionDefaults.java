/*
 * Sets the default UTM conversion mode for CoordinateFormatter conversions to latitude-band
 * indicators.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.CoordinateFormatter;

public final class UtmConversionDefaults {
    public static final CoordinateFormatter.UtmConversionMode defaultUtmMode =
            CoordinateFormatter.UtmConversionMode.LATITUDE_BAND_INDICATORS;
}
