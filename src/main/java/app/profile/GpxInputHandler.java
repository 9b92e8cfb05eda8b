/*
 * Sets the antenna height of the view model's simulated GPS device from typed text, then returns
 * Unit; null, empty or unparseable text stores 0.
 */
package app.profile;

import com.esri.agsutilities.locationsettings.GpxSimulatedGpsDevice;

public final class GpxInputHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final GpxDetailViewModel viewModel;

	public GpxInputHandler(final GpxDetailViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(final Object o1) {
		final String s = (String) o1;
		final GpxSimulatedGpsDevice device = this.viewModel.device;
		// Only non-empty text is parsed: "2.5" gives 2.5f, while "abc" makes toFloatOrNull return
		// null and so falls back to 0.
		final Float parsed = (s != null && (s.length() <= 0) ^ true)? kotlin.text.StringsKt.toFloatOrNull(s): null;
		float value;
		if (parsed != null) {
			value = parsed;
		}
		else {
			value = 0.0f;
		}

		device.antennaHeight = value;
		return kotlin.Unit.INSTANCE;
	}
}
