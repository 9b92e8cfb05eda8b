package com.esri.arcgisruntime.portal;

/**
 * Wraps the default geocoding service properties of a Portal.
 * <p>
 * @see HelperServices#getGeocodeServices()
 */
public final class GeocodeServiceInfo {
	/**
	 * Private no-argument constructor: instances come only from JSON deserialization. String
	 * fields missing from the JSON stay null, boolean fields stay false, and the zoom scale stays
	 * 0.0.
	 */
	@SuppressWarnings("unused") // uninitialized fields used by GSON
	private GeocodeServiceInfo() {
	}

	/**
	 * @see #isSupportsBatchGeocoding()
	 */
	private boolean mBatch;

	/**
	 * @see #getEastLon()
	 */
	private String mEastLon;

	/**
	 * @see #getName()
	 */
	private String mName;

	/**
	 * @see #getNorthLat()
	 */
	private String mNorthLat;

	/**
	 * @see #isSupportsPlaceFinding()
	 */
	private boolean mPlacefinding;

	/**
	 * @see #getPlaceHolder()
	 */
	private String mPlaceholder;

	/**
	 * @see #getSingleLineFieldName()
	 */
	private String mSingleLineFieldName;

	/**
	 * @see #getSouthLat()
	 */
	private String mSouthLat;

	/**
	 * @see #isSupportsSuggest()
	 */
	private boolean mSuggest;

	/**
	 * @see #getUrl()
	 */
	private String mUrl;

	/**
	 * @see #getWestLon()
	 */
	private String mWestLon;

	/**
	 * @see #getZoomScale()
	 */
	private double mZoomScale;

	/**
	 * Gets the easterly edge of the default geocoding service's extent.
	 * <p>
	 * @return the easterly edge of the default geocoding service's extent or {@code null} if none are set
	 */
	public String getEastLon() {
		// The extent edges are kept and returned as the strings read from JSON and are never
		// parsed here. A caller needing numbers must parse them and handle null.
		return mEastLon;
	}

	/**
	 * Gets the title for the default geocoding service.
	 * <p>
	 * @return the title for the default geocoding service or {@code null} if none are set
	 */
	public String getName() {
		return mName;
	}

	/**
	 * Gets the northerly edge of the default geocoding service's extent.
	 * <p>
	 * @return the northerly edge of the default geocoding service's extent or {@code null} if none are set
	 */
	public String getNorthLat() {
		return mNorthLat;
	}

	/**
	 * Gets the Place holder to show in the search box for the default geocoding service.
	 * <p>
	 * @return the Place holder to show in the search box for the default geocoding service or {@code null} if none are
	 *         set
	 */
	public String getPlaceHolder() {
		return mPlaceholder;
	}

	/**
	 * Gets the single line field name for the default geocoding service.
	 * <p>
	 * @return the single line field name for the default geocoding service or {@code null} if none are set
	 */
	public String getSingleLineFieldName() {
		return mSingleLineFieldName;
	}

	/**
	 * Gets the southerly edge of the default geocoding service's extent.
	 * <p>
	 * @return the southerly edge of the default geocoding service's extent or {@code null} if none are set
	 */
	public String getSouthLat() {
		return mSouthLat;
	}

	/**
	 * Gets the service URL for the default geocoding service.
	 * <p>
	 * @return the service URL for the default geocoding service or {@code null} if none are set
	 */
	public String getUrl() {
		return mUrl;
	}

	/**
	 * Gets the westerly edge of the default geocoding service's extent.
	 * <p>
	 * @return the westerly edge of the default geocoding service's extent or {@code null} if none are set
	 */
	public String getWestLon() {
		return mWestLon;
	}

	/**
	 * Gets the zoom scale for the default geocoding service.
	 * <p>
	 * @return the zoom scale for the default geocoding service
	 */
	public double getZoomScale() {
		// This is a primitive, so a missing value reads as 0.0 rather than null. Callers cannot
		// tell "not set" apart from an explicit zero.
		return mZoomScale;
	}

	/**
	 * Returns {@code true} if the default geocoding service supports batch geocoding.
	 * <p>
	 * @return {@code true} if the default geocoding service supports batch geocoding
	 */
	public boolean isSupportsBatchGeocoding() {
		// This is a primitive flag, so a missing value reads as false, the same as an explicit
		// "not supported".
		return mBatch;
	}

	/**
	 * Returns {@code true} if the default geocoding service supports place finding.
	 * <p>
	 * @return {@code true} if the default geocoding service supports place finding
	 */
	public boolean isSupportsPlaceFinding() {
		return mPlacefinding;
	}

	/**
	 * Returns {@code true} if the default geocoding service supports suggest.
	 * <p>
	 * @return {@code true} if the default geocoding service supports suggest
	 */
	public boolean isSupportsSuggest() {
		return mSuggest;
	}

}
