/*
 * One legend entry: an optional title, a fill color and a formatted value text that must not be
 * null. Equality covers all three fields.
 */
package popup.elements;


public final class ChartLegendItem {
    public final String title;
    public final int fillColor;
    public final String value;

    public ChartLegendItem(String title, int fillColor, String value) {
        // A null value throws here; title is not checked and may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.title = title;
        this.fillColor = fillColor;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartLegendItem)) {
            return false;
        }
        ChartLegendItem chartLegendItem = (ChartLegendItem) obj;
        String str = chartLegendItem.title;
        String str2 = this.title;
        // Null titles on both sides count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(str2, str)) {
            return false;
        }
        if (this.fillColor != chartLegendItem.fillColor) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.value, chartLegendItem.value);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.title == null ? 0 : this.title.hashCode();
        int hashCode2 = this.value.hashCode();
        // The hash is ((title hash * 31) + fillColor) * 31 + value hash, using 0 for a null title;
        // for example, a null title, color 1 and value "a" give 31 + 97 = 128.
        return hashCode2 + ((Integer.hashCode(this.fillColor) + (hashCode * 31)) * 31);
    }

    @Override
    public final String toString() {
        String str = this.title;
        int i = this.fillColor;
        StringBuilder sb2 = new StringBuilder("ChartLegendItem(title=");
        sb2.append(str);
        sb2.append(", fillColor=");
        sb2.append(i);
        sb2.append(", value=");
        // Appends the value and then the closing parenthesis.
        return sb2.append(this.value).append(")").toString();
    }
}
