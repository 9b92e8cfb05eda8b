/*
 * Holds the points of a chart together with minimum and maximum values, starting with an empty
 * list and 0.0 for both bounds. Equality is by value over all three fields.
 */
package popup.elements;


import java.util.ArrayList;
import java.util.List;

public final class ChartData {
    /**
     * The reference is final but the list is mutable; equals and hashCode read its current
     * contents.
     */
    public final List<ChartDataPoint> dataPoints;
    public double minimumValue;
    public double maximumValue;

    public ChartData() {
        this(null);
    }

    public ChartData(Object templateVal) {
        ArrayList<ChartDataPoint> dataPoints = new ArrayList<>();
        this.dataPoints = dataPoints;
        double minimumValue = 0.0d;
        this.minimumValue = minimumValue;
        double maximumValue = 0.0d;
        this.maximumValue = maximumValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartData)) {
            return false;
        }
        ChartData chartData = (ChartData) obj;
        List<ChartDataPoint> list = chartData.dataPoints;
        List<ChartDataPoint> list2 = this.dataPoints;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(list2, list)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.minimumValue, chartData.minimumValue) != 0) {
            return false;
        }
        return Double.compare(this.maximumValue, chartData.maximumValue) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with 31, as (list * 31 + min) * 31 + max, matching the fields
        // that equals compares.
        int hashCode = (Double.hashCode(this.minimumValue) + this.dataPoints.hashCode() * 31) * 31;
        return Double.hashCode(this.maximumValue) + hashCode;
    }

    @Override
    public final String toString() {
        double minimum = this.minimumValue;
        double maximum = this.maximumValue;
        StringBuilder sb2 = new StringBuilder("ChartData(dataPoints=");
        sb2.append(this.dataPoints);
        sb2.append(", minimumValue=");
        sb2.append(minimum);
        sb2.append(", maximumValue=");
        sb2.append(maximum);
        sb2.append(")");
        return sb2.toString();
    }
}
