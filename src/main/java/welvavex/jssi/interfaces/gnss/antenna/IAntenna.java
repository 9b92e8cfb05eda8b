package welvavex.jssi.interfaces.gnss.antenna;

/**
 * An antenna of the GNSS receiver with its height configuration.
 */
public interface IAntenna
{
	AntennaHeightConfiguration getHeightConfiguration();

	void setAntennaHeightConfiguration(AntennaHeightConfiguration heightConfiguration);
}
