/*
 * Chooses the overall measurement system: Metric, Imperial, or Automatic, which defers to the
 * signed-in user's settings. Each choice has a stored id and a localized title. The shared
 * converter turns an id into its constant, throwing when none matches, and also turns a runtime
 * UnitSystem into Imperial or Metric. toUnitSystem works the other way, and for Automatic it needs
 * a current user from UserService, so it throws when no one is signed in.
 */
package app.settings;

import android.content.res.Resources;

import app.account.UserService;

import kotlin.jvm.internal.Intrinsics;

import com.esri.account.User;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.fieldmaps.R;

import kotlin.NoWhenBranchMatchedException;

import java.util.NoSuchElementException;

import app.ui.ConvertibleItem;
import app.ui.StringConverter;

public enum MeasurementUnit implements ConvertibleItem<MeasurementUnit> {
    Automatic("measurement_unit_automatic"),

    Imperial("measurement_unit_imperial"),
    Metric("measurement_unit_metric");

    public static final class MeasurementUnitConverter implements StringConverter {
        /**
         * Scans in declaration order; a null or unknown id throws NoSuchElementException rather
         * than returning null.
         */
        public static MeasurementUnit findById(String id) {
            Object obj = null;
            for (MeasurementUnit measurementUnit : values()) {
                if (Intrinsics.areEqual(measurementUnit.getId(), id)) {
                    obj = measurementUnit;
                    break;
                }
            }
            if (obj != null) {
                return (MeasurementUnit) obj;
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }


        @Override
        public final Object convert(String str) {
            // Delegates so that stored-string lookup and the static findById follow one rule.
            return findById(str);
        }

        public static MeasurementUnit fromUnitSystem(UnitSystem unitSystem) {
            MeasurementUnit measurementUnit;
            // Only IMPERIAL and METRIC are mapped, so this never produces Automatic; any other
            // value hits the default and throws, and a null unitSystem fails at the switch itself.
            switch (unitSystem) {
                case IMPERIAL:
                    measurementUnit = MeasurementUnit.Imperial;
                    break;
                case METRIC:
                    measurementUnit = MeasurementUnit.Metric;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return measurementUnit;
        }
    }

    private final String id;

    MeasurementUnit(String str) {
        this.id = str;
    }

    @Override
    public StringConverter<MeasurementUnit> getConverter() {
        return Companion;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getTitle(Resources resources) {
        // Imperial is shown with the US standard string; a null resources argument throws.
        Intrinsics.checkNotNullParameter(resources, "resources");
        String string;
        switch (this) {
            case Automatic:
                string = resources.getString(R.string.automatic);
                break;
            case Imperial:
                string = resources.getString(R.string.measurement_standard_us);
                break;
            case Metric:
                string = resources.getString(R.string.measurement_metric);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (this) {\n        Au\u2026asurement_metric) }\n    }");
        return string;
    }

    /** Unit system of this choice; Automatic uses the signed-in user's settings. */
    public final UnitSystem toUnitSystem() {
        // Explicit choices return without touching the user service, so they work with no one
        // signed in.
        if (this == Metric) {
            return UnitSystem.METRIC;
        }
        if (this == Imperial) {
            return UnitSystem.IMPERIAL;
        }
        // Only Automatic reaches this point; with no current user the next check throws
        // IllegalArgumentException.
        User instance
                = UserService.INSTANCE.getCurrentUser();
        if (instance == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // Follows the user's metric flag: true gives METRIC and false gives IMPERIAL.
        return instance.getUserSettings().isMetricUnits() ? UnitSystem.METRIC :
                UnitSystem.IMPERIAL;
    }

    /**
     * One stateless converter, shared by every constant through getConverter.
     */
    public static final MeasurementUnit.MeasurementUnitConverter Companion
            = new MeasurementUnit.MeasurementUnitConverter();
}
