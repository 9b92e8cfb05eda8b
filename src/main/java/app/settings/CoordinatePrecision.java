/*
 * Enumerates the coordinate precisions from five to eight decimal places, each with a stored id, a
 * localized title and its numeric count from toInt. Unlike the unit enums, getConverter builds a
 * new CoordinatePrecisionConverter on every call, and that converter throws for an unknown id
 * instead of returning null.
 */
package app.settings;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

import kotlin.NoWhenBranchMatchedException;

import app.ui.ConvertibleItem;
import app.ui.StringConverter;

public enum CoordinatePrecision implements ConvertibleItem<CoordinatePrecision> {
    FiveDecimalPlaces("coordinate_precision_five_decimal_places"),
    SixDecimalPlaces("coordinate_precision_six_decimal_places"),
    SevenDecimalPlaces("coordinate_precision_seven_decimal_places"),
    EightDecimalPlaces("coordinate_precision_eight_decimal_places");

    /**
     * Throws if resources is null; the default branch is reached only by a constant that has no
     * case here.
     */
    public final String getTitle(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        String string;
        switch (this) {
            case FiveDecimalPlaces:
                string = resources.getString(R.string.five_decimal_places);
                break;
            case SixDecimalPlaces:
                string = resources.getString(R.string.six_decimal_places);
                break;
            case SevenDecimalPlaces:
                string = resources.getString(R.string.seven_decimal_places);
                break;
            case EightDecimalPlaces:
                string = resources.getString(R.string.eight_decimal_places);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (this) {\n        Fi\u2026ght_decimal_places)\n    }");
        return string;
    }

    private final String id;

    CoordinatePrecision(String str) {
        this.id = str;
    }

    @Override
    public StringConverter<CoordinatePrecision> getConverter() {
        // The converter keeps no state, so separate instances give the same results.
        return new CoordinatePrecisionConverter();
    }

    @Override
    public String getId() {
        return this.id;
    }

    /** Number of decimal places for this precision. */
    public final int toInt() {
        // The count matches the constant name, so SevenDecimalPlaces gives 7; a new constant needs
        // its own case or the default throws.
        switch (this) {
            case FiveDecimalPlaces:
                return 5;
            case SixDecimalPlaces:
                return 6;
            case SevenDecimalPlaces:
                return 7;
            case EightDecimalPlaces:
                return 8;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
