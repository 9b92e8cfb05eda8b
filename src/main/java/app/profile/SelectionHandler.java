package app.profile;

import app.events.LiveDataEvents;

/**
 * The selection is stored before changeEvents fires, so listeners see the new device when they
 * react.
 */
public final class SelectionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final GpxDeviceController viewModel;

	public SelectionHandler(final GpxDeviceController viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(final Object o1) {
		final GpxSimulatedGpsDeviceViewModel selected = (GpxSimulatedGpsDeviceViewModel) o1;
		this.viewModel.selection = selected;
		LiveDataEvents.postUnit(this.viewModel.changeEvents);
		return kotlin.Unit.INSTANCE;
	}
}
