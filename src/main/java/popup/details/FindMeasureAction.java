/*
 * Runs the "find measure" action for a route feature. It first checks that the route polyline has
 * measures; if not, it logs the failure and posts an alert. Otherwise it works out the route's
 * measure range and, when a GNSS fix exists, the measure nearest the current position. It then
 * posts a single-line input prompt. RangeValidator checks the typed measure against the range, and
 * MeasureInputCallback shows the chosen measure on the map.
 */
package popup.details;

import app.analytics2.ToolUseEvent;
import app.editing.CoroutineLauncher;
import app.location2.GnssServices;
import app.location2.LocationFix;
import app.picker.AlertInfo;
import app.picker.SingleLineInputPromptInfo;
import app.portal.FeatureExtensions;
import app.portal.PolylineMeasures;
import app.portal.Range;
import app.portal.RouteFeatureException;
import app.ui.SignedDecimalKeyListener;
import com.esri.fieldmaps.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import logging.AppLogger;
import app.util2.ContextUtils;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * A no-argument action that is run once per invocation and always returns Unit.
 */
final public class FindMeasureAction extends Lambda implements Function0 {
	final public Polyline route;
	final public ArcGISFeature feature;
	final public PopupDetailsViewModel viewModel;
	public FindMeasureAction(Polyline $route, ArcGISFeature $feature, PopupDetailsViewModel $viewModel) {
		super(0);
		route = $route;
		feature = $feature;
		viewModel = $viewModel;
	}
	
	@Override final public Object invoke() {
		final var route = this.route;
		final var viewModel = this.viewModel;
		// The tool use is tracked before validation, so it is counted even when the route turns
		// out to be invalid.
		ToolUseEvent.FindMeasure.track();
		try {
			PolylineMeasures.INSTANCE.validateMeasures(route);
		} catch( RouteFeatureException error ) {
			// The log entry is written only when the feature has an object id; the alert is posted
			// either way.
			Number number = FeatureExtensions.getObjectId(feature);
			if( number != null ) {
				final long objectId = number.longValue();
				final var logger = AppLogger.INSTANCE;
				var message = "Failed to find measure for feature (OID: " + objectId + ")";
				var category = AppLogger.LogCategory.LinearReferencing;
				AppLogger.log(message, category, error);
			}
			
			String title = ContextUtils.getContext(viewModel).getString(R.string.find_measure_title);
			String fix = ContextUtils.getContext(viewModel).getString(R.string.find_measure_message_route_invalid);
			Intrinsics.checkNotNullExpressionValue(fix, "applicationContext.getSt…re_message_route_invalid)");
			// The alert carries only the title and the route-invalid message; the function returns
			// without showing the prompt.
			final var alertInfo = new AlertInfo(title, fix, null, 12);
			CoroutineLauncher.postEvent(viewModel.getAlert(), alertInfo);
			return Unit.INSTANCE;
		}
		
		// The formatter shows up to three decimals, truncated toward zero, with no grouping:
		// 12.3456 gives "12.345", 5.0 gives "5", and 1234.5 gives "1234.5". The same instance is
		// shared with the validator and the callback, so parsing and display follow the same
		// rules.
		final var numberFormatter = new DecimalFormat();
		numberFormatter.setMinimumFractionDigits(0);
		numberFormatter.setMaximumFractionDigits(3);
		numberFormatter.setRoundingMode(RoundingMode.DOWN);
		numberFormatter.setGroupingUsed(false);
		Range range = PolylineMeasures.INSTANCE.getMeasureRange(route);
		// Without a range, both bounds default to 0.0, so the validator accepts only 0.
		double minimumRouteMeasure = range != null ? range.min : 0.0;
		double maximumRouteMeasure = range != null ? range.max : 0.0;
		var minFormatted = numberFormatter.format(range != null ? range.getFormattedMin() : null);
		var maxFormatted = numberFormatter.format(range != null ? range.getFormattedMax() : null);
		// Mutable holder for the nearest measure, shared with MeasureInputCallback. It stays 0.0
		// when there is no fix or no usable nearest point.
		final var measureRef = new Ref.DoubleRef();
		// Reads the latest location fix; it may be null when no fix is available.
		final var location = (LocationFix)GnssServices.locationStateAlias.getValue();
		Point position;
		String currentValue = "";
		String formatMessage = "";
		if( location != null && (position = location.getPosition()) != null ) {
			final var nearest = PolylineMeasures.INSTANCE.nearestPointWithMeasures(route, position);
			// A nearest point with no measure (M is NaN) leaves the prompt without a prefilled
			// value or current-value message.
			if( nearest == null || Double.isNaN(nearest.getM()) ) {
				formatMessage = "";
			} else {
				measureRef.element = nearest.getM();
				// The prefilled text comes from the range-formatted nearest measure. The exact
				// value stays in measureRef, so the callback can tell whether the user kept this
				// suggestion.
				var roundedValue = range != null ? range.format(measureRef.element) : null;
				currentValue = numberFormatter.format(roundedValue);
				Intrinsics.checkNotNullExpressionValue(currentValue, "numberFormatter.format(m…ge?.roundValue(nearestM))");
				formatMessage = ContextUtils.getContext(viewModel)
				.getString(R.string.find_measure_message_with_current_value_format, currentValue);
				Intrinsics.checkNotNullExpressionValue(formatMessage, "applicationContext.getSt…lue_format, currentValue)");
			}
		}
		
		String ok = ContextUtils.getContext(viewModel).getString(R.string.find_measure_title);
		String okText = ContextUtils.getContext(viewModel).getString(R.string.ok);
		// Helper text showing the valid range using the formatted bounds.
		var rangeMessage = ContextUtils.getContext(viewModel).getString(R.string.find_measure_helper_text_format, minFormatted, maxFormatted);
		var keyListener = new SignedDecimalKeyListener();
		Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.find_measure_title)");
		// The validator uses the raw min and max, not the formatted strings, so a truncated
		// display bound can be narrower than what is accepted.
		var validator = new RangeValidator(numberFormatter, minimumRouteMeasure, maximumRouteMeasure);
		var callback = new MeasureInputCallback(numberFormatter, range, measureRef, viewModel);
		final var singleLineInputPromptInfo = new SingleLineInputPromptInfo(
			ok,
			formatMessage,
			okText,
			currentValue,
			"",
			null,
			false,
			validator,
			null,
			rangeMessage,
			keyListener,
			callback,
			352
		);
		// The prompt is delivered as an event on the view model's dialog stream; the result comes
		// back through the callback.
		CoroutineLauncher.postEvent(viewModel.getDialog(), singleLineInputPromptInfo);
		return Unit.INSTANCE;
	}
}
