/*
 * Describes one contingent value of a Contingency for display. The constructor fixes whether the
 * value is the any marker or the null marker, whether its contingency is retired, and the value's
 * text and key forms. The inherited count stays mutable, and toString reads it each time it is
 * called.
 */
package app.velmeza;

import app.editing.CoroutineLauncher;
import app.editing.EditingExtensions;

import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingentAnyValue;
import com.esri.arcgisruntime.data.ContingentNullValue;
import com.esri.arcgisruntime.data.ContingentValue;

public final class ContingencyValueItem extends ContingencyHolder {
    public final boolean isAny;
    public final boolean isNull;
    public final boolean isRetired;
    public final ContingentValue value;
    public final String valueText;
    public final String valueKey;

    public ContingencyValueItem(Contingency contingency, int i, ContingentValue contingentValue) {
        super(contingency, i);
        this.value = contingentValue;
        // Retired status comes from the contingency, not from the value, so items built from a
        // retired contingency report true.
        this.isRetired = contingency.isRetired();
        this.isAny = contingentValue instanceof ContingentAnyValue;
        this.isNull = contingentValue instanceof ContingentNullValue;
        this.valueText = CoroutineLauncher.contingentValueText(contingentValue);
        this.valueKey = EditingExtensions.contingentValueKey(contingentValue);
    }

    /**
     * Produces text such as [Pole](3) isAny=false isNull=false isRetired=true for text Pole, count
     * 3 and a retired contingency.
     */
    @Override
    public final String toString() {
        int i = this.count;
        String str = this.valueText;
        boolean z = this.isAny;
        boolean z2 = this.isNull;
        boolean z3 = this.isRetired;
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append(str);
        sb.append("](");
        sb.append(i);
        sb.append(") isAny=");
        sb.append(z);
        sb.append(" isNull=");
        sb.append(z2);
        sb.append(" isRetired=");
        sb.append(z3);
        return sb.toString();
    }
}
