package welvavex.jssi.interfaces.firmwareupdate;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Updates the firmware of the instrument from a file and reports the progress.
 */
public interface ISsiFirmwareUpdate extends ISsiInterface
{
	void addProgressListener(IProgressListener iProgressListener);

	void beginCancelFirmwareUpdate(AsyncCallback<Void> asyncCallback);

	void beginFirmwareUpdate(String pszFileName, AsyncCallback<Void> asyncCallback);

	void cancelFirmwareUpdate();

	void firmwareUpdate(String pszFileName);

	void removeProgressListener(IProgressListener iProgressListener);
}
