/*
 * Checks whether typed text is a measure inside the route's range, using the same DecimalFormat as
 * the prompt.
 */
package popup.details;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.DecimalFormat;

final public class RangeValidator extends Lambda implements Function1 {
	final public DecimalFormat format;
	final public double min;
	final public double max;
	public RangeValidator(DecimalFormat $format, double $min, double $max) {
		super(1);
		format = $format;
		min = $min;
		max = $max;
	}
	
	@Override final public Object invoke(Object o) {
		final var input = (String)o;
		Intrinsics.checkNotNullParameter(input, "input");
		Double number = null;
		try {
			// DecimalFormat.parse reads the longest valid prefix, so "12.5abc" parses as 12.5.
			// Text with no numeric prefix throws and is treated as invalid.
			final var it = format.parse(input);
			if( it != null ) {
				number = it.doubleValue();
			} else {
				number = null;
			}
		} catch( Exception ex ) {
			number = null;
		}
		
		// Both bounds are inclusive: with the range 0–100, "0" and "100" pass but "100.01" fails.
		return number != null && min <= number.doubleValue() && number.doubleValue() <= max;
	}
}
