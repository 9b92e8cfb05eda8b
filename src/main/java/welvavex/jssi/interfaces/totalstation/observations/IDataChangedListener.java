package welvavex.jssi.interfaces.totalstation.observations;

import java.util.EventListener;

/**
 * Provides polled data from the total station.
 */
public interface IDataChangedListener extends EventListener {
	/**
	 * Handles all data events - continuous idle data as well as the result of n-shot measurements.
	 * @param dataChangedEvent The {@link DataChangedEvent} object
	 */
	void onDataChanged(DataChangedEvent dataChangedEvent);
}
