/*
 * List item that edits one numeric property of a simulated IPS device, chosen by the ordinal of
 * its mode. Its text LiveData starts with the property's current value and is observed within the
 * given coroutine scope through SimulatedIpsValueUpdate. updateFlags holds the keyboard input type
 * for the field.
 */
package app.profile;

import android.app.Application;

import app.ui.ScopedListItem;
import app.util.LifecycleWaiter;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;

public final class SimulatedIpsInputItem extends ScopedListItem {
	public final DeviceColumn mode;
	public final SimulatedIpsDevice device;
	public final androidx.lifecycle.MutableLiveData<String> valueData;
	public final int updateFlags;

	public boolean isActive;

	public SimulatedIpsInputItem(final kotlinx.coroutines.CoroutineScope coroutineScope, final Application application, final DeviceColumn mode, final boolean b, final SimulatedIpsDevice device) {
		super(application, coroutineScope);
		this.mode = mode;
		this.device = device;
		this.isActive = true;
		// Numeric input, with a sign allowed when requested
		int updateFlags = 2;
		if (b) {
			// 4098 is 2 plus the 4096 signed-number flag.
			updateFlags = 4098;
		}

		this.updateFlags = updateFlags;
		final androidx.lifecycle.MutableLiveData<String> valueLiveData = new androidx.lifecycle.MutableLiveData<String>(this.describeValue());
		LifecycleWaiter.observeInScope(valueLiveData, coroutineScope, new SimulatedIpsValueUpdate(this, valueLiveData, null));
		this.valueData = valueLiveData;
	}

	/**
	 * Ordinal 2 gives secondsSinceLastUpdate, 4 gives floor and 5 gives transmitterCount, each as
	 * decimal text. Every other mode yields null, which then becomes the initial value of
	 * valueData. It needs mode and device to be set, which the constructor does before calling it.
	 */
	public final String describeValue() {
		final int ordinal = this.mode.ordinal();
		String s;
		if (ordinal != 2) {
			if (ordinal != 4) {
				if (ordinal != 5) {
					s = null;
				}
				else {
					s = String.valueOf(this.device.transmitterCount);
				}
			}
			else {
				s = String.valueOf(this.device.floor);
			}
		}
		else {
			s = String.valueOf(this.device.secondsSinceLastUpdate);
		}

		return s;
	}
}
