package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads the air pressure measured by the instrument.
 */
public interface ISsiPressure extends ISsiInterface
{
	void beginGetPressure(AsyncCallback<Double> callback);

	double getPressure();
}
