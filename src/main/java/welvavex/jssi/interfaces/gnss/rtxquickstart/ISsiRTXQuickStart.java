/*
 * initRTXReferencePosition supplies a known position and completeInitialization finishes the
 * start; both have begin forms that report through an AsyncCallback. getCurrentState and
 * registered IRTXInitializationStateListener instances report the progress, and the interface
 * itself enforces no order between the two steps.
 */
package welvavex.jssi.interfaces.gnss.rtxquickstart;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.gnss.Coordinates;

/**
 * Starts the receiver's RTX positioning quickly from a known position and reports its initialization state.
 */
public interface ISsiRTXQuickStart extends ISsiInterface
{
	void initRTXReferencePosition(Coordinates referencePosition);

	void completeInitialization();

	void beginInitRTXReferencePosition(Coordinates referencePosition, AsyncCallback<Void> callback);

	void beginCompleteInitialization(AsyncCallback<Void> callback);

	RTXInitializationState getCurrentState();

	void addRTXInitializationStateListener(IRTXInitializationStateListener stateListener);

	void removeRTXInitializationStateListener(IRTXInitializationStateListener stateListener);
}
