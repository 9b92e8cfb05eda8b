package com.esri.arcgisruntime.arcgisservices;

import java.util.EventObject;

/**
 * Possibly contains the full temporal data extent from a source layer.
 * FullTimeExtentChangedEvent properties can be used as a basis for applying UI dynamically adjusts to the temporal data.
 * <p>
 * For example, a temporal event handler could be used to listen when the full time extent of a feature layer becomes
 * available. After this event is raised, the time-related properties become non-null.
 */
public final class FullTimeExtentChangedEvent extends EventObject {

	private final TimeAware mTimeAware;

	/**
	 * Creates a FullTimeExtentChangedEvent with a {@linkplain TimeAware TimeAware}.
	 *
	 * @param timeAware the TimeAware whose full time extent changed
	 */
	public FullTimeExtentChangedEvent(TimeAware timeAware) {

		// EventObject throws IllegalArgumentException for a null source. So a null timeAware fails
		// here, before the field is set.
		super(timeAware);
		mTimeAware = timeAware;
	}

	/**
	 * Returns {@link TimeAware} for this Event.
	 *
	 * @return {@link TimeAware} for this Event
	 */
	@Override
	public TimeAware getSource() {
		// This returns the typed field, which is the same object as the inherited source, so
		// callers need no cast.
		return mTimeAware;
	}
}
