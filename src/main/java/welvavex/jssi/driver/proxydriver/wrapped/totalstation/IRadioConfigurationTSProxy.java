/*
 * Java handle for a native radio configuration, exposing the channel and network ID with their min
 * and max bounds, plus the radio mode. Unlike the target proxies, it has no superclass, so it
 * declares the ownership flag itself and its delete frees the object directly. Every call goes
 * through WelvavexSsiTotalStationJNI with the stored pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IRadioConfigurationTSProxy {
	  private long swigCPtr;
	/**
	 * True when delete must free the native object; it is set from the constructor argument.
	 */
	protected boolean	swigCMemOwn;

	public IRadioConfigurationTSProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(IRadioConfigurationTSProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public int GetChannel() {
		return WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetChannel(swigCPtr, this);
	}

	public int GetChannelMax() {
		return WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetChannelMax(swigCPtr, this);
	}

	public int GetChannelMin() {
		return WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetChannelMin(swigCPtr, this);
	}

	public int GetNetworkId() {
		return WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetNetworkId(swigCPtr, this);
	}

	public int GetNetworkIdMax() {
		return WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetNetworkIdMax(swigCPtr, this);
	}

	public int GetNetworkIdMin() {
		return WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetNetworkIdMin(swigCPtr, this);
	}

	public RadioModeProxy GetRadioMode() {
		return RadioModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_GetRadioMode(swigCPtr, this));
	}

	public void SetChannel(int ch) {
		// Passed unchecked, so ch 5 with GetChannelMin 1 and GetChannelMax 4 still reaches the
		// native call; compare against the bounds first.
		WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_SetChannel(swigCPtr, this, ch);
	}

	public void SetNetworkId(int id) {
		// Passed unchecked like SetChannel; compare against GetNetworkIdMin and GetNetworkIdMax
		// first.
		WelvavexSsiTotalStationJNI.IRadioConfigurationTSProxy_SetNetworkId(swigCPtr, this, id);
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_IRadioConfigurationTSProxy(swigCPtr);
			}
			// Zeroed even when not owned, so later deletes and finalize skip the block.
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof IRadioConfigurationTSProxy)
			equal = ((IRadioConfigurationTSProxy)obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	public void finalize() {
		delete();
	}

	public int hashCode() {
		// Truncates the long address to int, so 0x100000010 gives 16.
		return (int)swigCPtr;
	}
}
