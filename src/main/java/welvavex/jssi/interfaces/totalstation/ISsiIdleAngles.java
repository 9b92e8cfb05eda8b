package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SphericalAngles;

/**
 * Reads the instrument's angles while it is idle, once or as a stream, and reports their changes.
 */
public interface ISsiIdleAngles extends ISsiInterface
{
	void addIdleAnglesChangedListener(IIdleAnglesChangedListener idleAnglesChangedListener);

	void beginGetIdleAngles(AsyncCallback<SphericalAngles> callback);

	void beginStartStreamingIdleAngles(AsyncCallback<Void> callback);

	void beginStopStreamingIdleAngles(AsyncCallback<Void> callback);

	SphericalAngles getIdleAngles();

	void removeIdleAnglesChangedListener(IIdleAnglesChangedListener idleAnglesChangedListener);

	void startStreamingIdleAngles();

	void stopStreamingIdleAngles();
}
