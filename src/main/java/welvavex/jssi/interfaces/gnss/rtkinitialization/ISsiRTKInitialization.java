package welvavex.jssi.interfaces.gnss.rtkinitialization;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Resets the RTK initialization of the GNSS receiver.
 */
public interface ISsiRTKInitialization extends ISsiInterface
{
	void beginReset(AsyncCallback<Void> asyncCallback);

	void reset();
}
