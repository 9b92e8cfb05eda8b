package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.driver.proxydriver.wrapped.totalstation.Spherical3DPointVector;

public interface IMeasurementParameterPointList extends IMeasurementParameter  {

	/**
	 * Gets or sets the 3D point list to search for. This value must not be null.
	 */
	Spherical3DPointVector getPointList();

	/**
	 * Gets or sets the 3D point list to search for. This value must not be null.
	 */
	void setPointList(Spherical3DPointVector value);

}
