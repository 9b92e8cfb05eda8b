/*
 * Pairs a Contingency with a mutable count that subclasses such as ContingencyValueItem carry
 * alongside it.
 */
package app.velmeza;

import com.esri.arcgisruntime.data.Contingency;

public class ContingencyHolder {
    public final Contingency contingency;
    public int count;

    public ContingencyHolder(Contingency contingency, int i) {
        this.contingency = contingency;
        this.count = i;
    }
}
