package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Holds the geoid settings for a survey. A grid file path set here only takes effect at the next
 * survey start. Both getters return an empty string rather than null when nothing is set.
 */
public interface IVerticalAdjustment {
	/**
	 * Get the full path to a geoid grid file
	 * @return The full path to a geoid grid file or an empty string if no file is set
	 */
	public String getGeoidGridFileFullPath();
	/**
	 * Set the full path to a geoid grid file to be loaded by the device for a future Start Survey
	 * @param geoidGridFileFullPath A full path to the geoid grid file
	 */
	public void setGeoidGridFileFullPath(String geoidGridFileFullPath);
	/**
	 * Get the name of a geoid grid file model
	 * @return The name of the geoid model previously uploaded or an empty string if no geoid is uploaded
	 */
	public String getGeoidModelName();
}
