/*
 * Reads the tilt compensator's state and switches it on or off, each either blocking or as a begin
 * call reporting through an AsyncCallback.
 */
package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads and switches the instrument's tilt compensator.
 */
public interface ISsiTiltCompensator extends ISsiInterface
{
	void beginGetEnabled(AsyncCallback<Boolean> callback);

	void beginSetEnabled(boolean enabled, AsyncCallback<Void> callback);

	boolean getEnabled();

	void setEnabled(boolean enabled);
}
