package welvavex.jssi.interfaces.gnss.antenna;

/**
 * How the antenna height was measured: to the antenna phase center, the vertical phase center, or by one of the
 * numbered methods of the receiver (SsiAntennaBase maps each to its character code).
 */
public enum MeasurementMethod
{
	AntennaPhaseCenter,
	VerticalPhaseCenter,
	MeasurementMethod0,
	MeasurementMethod1,
	MeasurementMethod2,
	MeasurementMethod3,
	MeasurementMethod4,
	MeasurementMethod5,
	MeasurementMethod6,
	MeasurementMethod7,
	MeasurementMethod8,
	MeasurementMethod9
}
