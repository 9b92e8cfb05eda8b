package welvavex.jssi.interfaces.totalstation.observations;

public interface IMeasurementParameterDistance extends IMeasurementParameter {
	/**
	 * Gets or sets the desired slope distance.
	 */
	double getSlopeDistance();

	void setSlopeDistance(double value);

	/**
	 * Gets or sets the tolerance when measuring to the desired slope distance.
	 */
	double getTolerance();

	void setTolerance(double value);
}
