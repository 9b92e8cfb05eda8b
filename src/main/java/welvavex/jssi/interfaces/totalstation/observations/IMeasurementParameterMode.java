package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementModeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.MeasurementModeVector;

public interface IMeasurementParameterMode extends IMeasurementParameter  {

	/**
	 * Gets or sets the measurement mode and NumberOfMeasurements.
	 */
	MeasurementModeProxy getMode();

	/**
	 * Sets the measurement mode and NumberOfMeasurements.
	 */
	void setMode(MeasurementModeProxy value);


	MeasurementModeVector getMeasurementModeVector();
}
