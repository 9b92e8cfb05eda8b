package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads the temperature measured by the instrument.
 */
public interface ISsiTemperature extends ISsiInterface
{
	void beginGetTemperature(AsyncCallback<Double> callback);

	double getTemperature();
}
