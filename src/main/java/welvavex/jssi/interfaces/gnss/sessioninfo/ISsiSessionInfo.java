/*
 * Lists the receiver's logging sessions and deletes one by its ILogSessionName. Each action comes
 * as a blocking call and as a begin variant that hands its result to an AsyncCallback.
 */
package welvavex.jssi.interfaces.gnss.sessioninfo;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.gnss.datalog.ILogSessionName;
import welvavex.jssi.interfaces.gnss.datalog.LogInfoContainer;

/**
 * Lists and deletes the data logging sessions stored on the GNSS receiver.
 */
public interface ISsiSessionInfo extends ISsiInterface
{
	void beginReadSessionList(AsyncCallback<Collection<LogInfoContainer>> asyncCallback);

	Collection<LogInfoContainer> readSessionList();

	/**
	 * The callback is typed Void, so it carries no value, only the outcome of the deletion.
	 */
	void beginDeleteSession(ILogSessionName logSessionName, AsyncCallback<Void> asyncCallback);

	void deleteSession(ILogSessionName logSessionName);
}
