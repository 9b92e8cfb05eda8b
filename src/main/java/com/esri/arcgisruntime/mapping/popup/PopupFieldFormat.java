package com.esri.arcgisruntime.mapping.popup;

import com.esri.arcgisruntime.internal.jni.CorePopupFieldFormat;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Represents the PopupFieldFormat. To add an PopupFieldFormat to a popup, use {@link PopupField#setPopupFieldFormat(PopupFieldFormat)}.
 *
 * @see PopupDefinition
 */
public final class PopupFieldFormat {

	/**
	 * The DateFormat defines the format to use when displaying date and time values.
	 */
	public enum DateFormat {
			/**
			 * Patterns follow SimpleDateFormat syntax; they are used verbatim only under Locale.US
			 * or for the cases the switch below does not map.
			 */
			DAY_SHORT_MONTH_YEAR("d MMM yyyy"),
			LONG_DATE("EEEE, MMMM d, yyyy"),
			LONG_MONTH_DAY_YEAR("MMMM d, yyyy"),
			LONG_MONTH_YEAR("MMMM yyyy"),
			SHORT_DATE("MM/dd/yyyy"),
			SHORT_DATE_LE("dd/MM/yyyy"),
			SHORT_DATE_LE_LONG_TIME("dd/MM/yyyy hh:mm:ss a"),
			SHORT_DATE_LE_LONG_TIME_24("dd/MM/yyyy HH:mm:ss"),
			SHORT_DATE_LE_SHORT_TIME("dd/MM/yyyy hh:mm a"),
			SHORT_DATE_LE_SHORT_TIME_24("dd/MM/yyyy HH:mm"),
			SHORT_DATE_LONG_TIME("MM/dd/yyyy hh:mm:ss a"),
			SHORT_DATE_LONG_TIME_24("MM/dd/yyyy HH:mm:ss"),
			SHORT_DATE_SHORT_TIME("MM/dd/yyyy hh:mm a"),
			SHORT_DATE_SHORT_TIME_24("MM/dd/yyyy HH:mm"),
			SHORT_MONTH_YEAR("MMM yyyy"),
			YEAR("yyyy"),
			/**
			 * Has no pattern, so getFormatter falls back to a SimpleDateFormat built with the
			 * default pattern and locale.
			 */
			UNKNOWN(null);

			private final String mPattern;

			DateFormat(String pattern) {
				mPattern = pattern;
			}

			/**
			 * Returns a date formatter instance based on the current default locale. When the pattern is null (for the Unknown Type) a simple date formatter is returned.
			 */
			public java.text.DateFormat getFormatter() {
				// The formatter depends on the default locale at call time, so call this again
				// after the locale changes.
				return mPattern != null ? createLocalizedFormatter() : new SimpleDateFormat();
			}

			private java.text.DateFormat createLocalizedFormatter() {
				// The US locale uses the pattern as it is
				if (Locale.getDefault().equals(Locale.US)) {
					return new SimpleDateFormat(mPattern, Locale.US);
				}

				// In other locales, numeric and long formats map to the locale's own styles, so
				// day/month order follows the locale rather than the pattern; LE and non-LE
				// variants therefore give the same result.
				switch (this) {
					// Date only
    				case SHORT_DATE:
    				case SHORT_DATE_LE:
    					return java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, Locale.getDefault());

    				// Date with time
    				case SHORT_DATE_SHORT_TIME:
    				case SHORT_DATE_LE_SHORT_TIME:
    				// The 12- and 24-hour variants share a style here, so the locale decides the
    				// hour format.
    				case SHORT_DATE_SHORT_TIME_24:
    				case SHORT_DATE_LE_SHORT_TIME_24:
    					return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT, Locale.getDefault());
    				case SHORT_DATE_LONG_TIME:
    				case SHORT_DATE_LE_LONG_TIME:
    					return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.LONG, Locale.getDefault());
    				case SHORT_DATE_LONG_TIME_24:
    				case SHORT_DATE_LE_LONG_TIME_24:
    					// The 24-hour long-time variants use MEDIUM time, while the 12-hour ones
    					// use LONG, so only the latter include a time zone.
    					return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.MEDIUM, Locale.getDefault());

    				case LONG_MONTH_DAY_YEAR:
    					return java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, Locale.getDefault());

    				case LONG_DATE:
    					return java.text.DateFormat.getDateInstance(java.text.DateFormat.FULL, Locale.getDefault());

    				// Other formats use the pattern with the default locale.
    				default:
    					// Month-name and year formats such as "MMM yyyy" keep their pattern; month
    					// names are localized.
    					return new SimpleDateFormat(mPattern, Locale.getDefault());
    			}
			}
		}

	private final CorePopupFieldFormat mCorePopupFieldFormat;

	/**
	 * Constructs a default PopupFieldFormat instance.
	 */
	public PopupFieldFormat() {
		this(new CorePopupFieldFormat());
	}

	private PopupFieldFormat(CorePopupFieldFormat corePopupFieldFormat) {
		mCorePopupFieldFormat = corePopupFieldFormat;
	}

	/**
	 * Creates a new Arcgis Runtime instance of PopupFieldFormat using a core Arcgis Runtime instance.
	 *
	 * @return the PopupFieldFormat
	 */
	public static PopupFieldFormat createFromInternal(CorePopupFieldFormat corePopupFieldFormat) {
		// A null core instance maps to null.
		return corePopupFieldFormat != null ? new PopupFieldFormat(corePopupFieldFormat) : null;
	}

	/**
    * The date format pattern. See the PopupFieldFormat.DateFormat enum for allowed values.
    *
    * @return the DateFormat
    */
	public DateFormat getDateFormat() {
		return CoreConverter.convertEnum(mCorePopupFieldFormat.getDateFormat(), DateFormat.class);
	}

	/**
    * The number of decimal places.
    *
    * @return the number of decimal places as a long
    */
	public long getDecimalPlaces() {
		return mCorePopupFieldFormat.getDecimalPlaces();
	}

	public CorePopupFieldFormat getInternal() {
		return mCorePopupFieldFormat;
	}

	/**
	 * Flag to indicate whether to use a thousands separator when displaying numeric values.
	 *
	 * @return true to use a thousands separator; otherwise false
	 */
	public boolean isUseThousandsSeparator() {
		return mCorePopupFieldFormat.getUseThousandsSeparator();
	}

	/**
	 * Sets the date format pattern for the field.
	 *
	 * @param dateFormat the date format
	 */
	public void setDateFormat(DateFormat dateFormat) {
		ArgumentChecks.checkNotNull(dateFormat, "dateFormat");
		mCorePopupFieldFormat.setDateFormat(CoreConverter.convertEnum(dateFormat, com.esri.arcgisruntime.internal.jni.PopupDateFormat.class));
	}

	/**
	 * Sets the number of decimal places to display in the field value.
	 *
	 * @param numDecimalPlaces the number of decimal places
	 */
	public void setDecimalPlaces(long numDecimalPlaces) {
		mCorePopupFieldFormat.setDecimalPlaces(numDecimalPlaces);
	}

	/**
	 * Sets whether to use a grouping separator when displaying numeric values.
	 *
	 * @param useThousandsSeparator true to use thousands separator; otherwise false
	 */
	public void setUseThousandsSeparator(boolean useThousandsSeparator) {
		mCorePopupFieldFormat.setUseThousandsSeparator(useThousandsSeparator);
	}
}
