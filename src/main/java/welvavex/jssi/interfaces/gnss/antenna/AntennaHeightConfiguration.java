/*
 * Pairs a height with the method it was measured by, both fixed at construction and stored without
 * checks; IAntenna reads and sets antennas through this pair.
 */
package welvavex.jssi.interfaces.gnss.antenna;

/**
 * The height of an antenna and how it was measured.
 */
public class AntennaHeightConfiguration
{
	private final double antennaHeight;
	private final MeasurementMethod measurementMethod;

	public AntennaHeightConfiguration(double antennaHeight, MeasurementMethod measurementMethod)
	{
		this.antennaHeight = antennaHeight;
		this.measurementMethod = measurementMethod;
	}

	public double getAntennaHeight()
	{
		return antennaHeight;
	}

	public MeasurementMethod getMeasurementMethod()
	{
		return measurementMethod;
	}
}
