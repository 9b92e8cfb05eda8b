package welvavex.jssi.interfaces.totalstation.serviceinfo;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads the service information of the instrument (next service date, run time, …).
 */
public interface ISsiServiceInfo extends ISsiInterface
{
	<TServiceInfo extends IServiceInfo> void beginGetInfo(Class<TServiceInfo> infoType, AsyncCallback<TServiceInfo> callback);

	<TServiceInfo extends IServiceInfo> TServiceInfo getInfo(Class<TServiceInfo> type);
}
