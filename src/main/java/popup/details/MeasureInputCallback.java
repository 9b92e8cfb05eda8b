/*
 * Handles the result of the find-measure input prompt. On submit, it parses the typed text and
 * asks the view model to show that measure's location on the route. Cancelled or other results do
 * nothing.
 */
package popup.details;

import app.analytics2.ToolUseEvent;
import app.picker.InputResult;
import app.portal.Range;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.text.DecimalFormat;

final public class MeasureInputCallback extends Lambda implements Function1 {
	final public DecimalFormat format;
	/**
	 * Route measure range; null when the route has none. It is used only to reformat the nearest
	 * measure.
	 */
	final public Range measureCalculator;
	/**
	 * Nearest measure found by FindMeasureAction; 0.0 if none was found.
	 */
	final public Ref.DoubleRef measureRef;
	final public PopupDetailsViewModel viewModel;
	
	public MeasureInputCallback(
		DecimalFormat $format,
		Range $measureCalculator,
		Ref.DoubleRef $measureRef,
		PopupDetailsViewModel $viewModel
	) {
		super(1);
		format = $format;
		measureCalculator = $measureCalculator;
		measureRef = $measureRef;
		viewModel = $viewModel;
	}
	
	@Override final public Object invoke(Object inputResult) {
		final var callbackType = (InputResult)inputResult;
		Intrinsics.checkNotNullParameter(callbackType, "callbackType");
		// Tracked only for submitted input, not for other result types.
		if( callbackType instanceof InputResult.Submitted ) {
			ToolUseEvent.SearchMeasure.track();
			Double number = null;
			try {
				// Text that fails to parse, or parses to null, leaves number null, and nothing is
				// shown.
				var parsed = format.parse(((InputResult.Submitted)callbackType).value);
				if( parsed != null ) {
					number = parsed.doubleValue();
				} else {
					number = null;
				}
			} catch( Exception ex ) {
				number = null;
			}
			
			if( number != null ) {
				var measureCalc = measureCalculator;
				final var measureRef = this.measureRef;
				final var viewModel = this.viewModel;
				double measure = number.doubleValue();
				// number is reused here to hold the nearest measure as it was formatted for the
				// prefilled text.
				if( measureCalc != null ) {
					number = measureCalc.format(measureRef.element);
				} else {
					number = null;
				}
				// If the typed value equals that formatted suggestion, the user kept it, so the
				// exact, unrounded nearest measure is used. For example, nearest 12.34567
				// suggested as "12.345" and submitted unchanged shows 12.34567.
				if( number != null && number.doubleValue() == measure ) {
					viewModel.showMeasureLocation(measureRef.element);
				} else {
					// Any other value is used exactly as parsed.
					viewModel.showMeasureLocation(measure);
				}
			}
		}
		
		return Unit.INSTANCE;
	}
}
