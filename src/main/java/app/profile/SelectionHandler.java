package app.profile;

import app.editing.CoroutineLauncher;

/**
 * The selection is stored before chooseFileEvent fires, so listeners see the new device when they
 * react.
 */
public final class SelectionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final GpxDetailViewModel viewModel;

	public SelectionHandler(final GpxDetailViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(final Object o1) {
		final GpxSimulatedGpsDeviceViewModel selected = (GpxSimulatedGpsDeviceViewModel) o1;
		this.viewModel.selection = selected;
		CoroutineLauncher.trigger(this.viewModel.chooseFileEvent);
		return kotlin.Unit.INSTANCE;
	}
}
