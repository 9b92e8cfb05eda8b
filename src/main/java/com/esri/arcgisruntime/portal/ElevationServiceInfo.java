package com.esri.arcgisruntime.portal;

/**
 * Wraps the default elevation services properties of a Portal.
 * <p>
 * @see HelperServices#getDefaultElevationServices()
 */
public final class ElevationServiceInfo {
	/**
	 * Private no-argument constructor: instances come only from JSON deserialization, so any field
	 * absent from the JSON stays null and its getter returns null.
	 */
	@SuppressWarnings("unused") // uninitialized field used by GSON
	private ElevationServiceInfo() {
	}

	/**
	 * @see #getId()
	 */
	private String mId;

	/**
	 * @see #getLayerType()
	 */
	private String mLayerType;

	/**
	 * @see #getUrl()
	 */
	private String mUrl;

	/**
	 * Gets the id for the default Elevation service.
	 * <p>
	 * @return the id for the default Elevation service or {@code null} if none are set
	 */
	public String getId() {
		return mId;
	}

	/**
	 * Gets the layer type for the default Elevation service.
	 * <p>
	 * @return the layer type for the default Elevation service or {@code null} if none are set
	 */
	public String getLayerType() {
		return mLayerType;
	}

	/**
	 * Gets the service URL for the default Elevation service.
	 * <p>
	 * @return the service URL for the default Elevation service or {@code null} if none are set
	 */
	public String getUrl() {
		return mUrl;
	}

}
