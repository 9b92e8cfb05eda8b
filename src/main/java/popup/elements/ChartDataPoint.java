/*
 * One labelled chart value with value equality, where the label may be null.
 */
package popup.elements;

public final class ChartDataPoint {
    public final String label;
    public final double value;

    public ChartDataPoint(String label, double value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartDataPoint)) {
            return false;
        }
        ChartDataPoint chartDataPoint = (ChartDataPoint) obj;
        // areEqual treats two null labels as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, chartDataPoint.label)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0.
        return Double.compare(this.value, chartDataPoint.value) == 0;
    }

    @Override
    public final int hashCode() {
        String obj = this.label;
        int hashCode = obj == null ? 0 : obj.hashCode();
        int hashCode2 = Double.hashCode(this.value);
        // Combines as label hash * 31 + value hash, using 0 for a null label; for example, a null
        // label with value 0.0 gives 0.
        return hashCode2 + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "ChartDataPoint(label=" + this.label + ", value=" + this.value + ")";
    }
}
