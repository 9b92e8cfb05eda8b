package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.SphericalAngles;

public interface IMeasurementParameterAngle extends IMeasurementParameter {

	/**
	 * Gets or sets the angles to measure to.
	 */
	SphericalAngles getSphericalAngles();

	void setSphericalAngles(SphericalAngles value);
}
