/*
 * Represents a single legend row for one legend info item. It carries the item's name as its
 * title, an indent level, and a symbol bitmap that starts null and can be assigned after
 * construction.
 */
package app.legend;

import android.graphics.Bitmap;

import com.esri.arcgisruntime.layers.LegendInfo;

import kotlin.jvm.internal.Intrinsics;

public final class LegendDetail implements LegendEntry {

    public final LegendInfo legendInfo;
    public final int indent;
    @Override
    public int getIndent() { return indent; }

    /**
     * Mutable and left out of equals and hashCode, so assigning a bitmap does not change the
     * detail's identity in sets or maps.
     */
    public Bitmap symbol;
    @Override
    public Bitmap getSymbol() { return symbol; }

    public final String title;
    @Override
    public String getTitle() { return title; }

    public LegendDetail(LegendInfo legendInfo, int indent) {
        this.legendInfo = legendInfo;
        this.indent = indent;
        // The title is copied once from the legend info's name.
        this.title = legendInfo.getName();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LegendDetail)) return false;
        var that = (LegendDetail) other;
        if (!Intrinsics.areEqual(this.legendInfo, that.legendInfo)) return false;
        if (this.indent != that.indent) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = legendInfo.hashCode();
        result = 31 * result + Integer.hashCode(indent);
        return result;
    }

    @Override
    public String toString() {
        return "LegendDetail(legendInfo=" + legendInfo + ", indent=" + indent + ")";
    }
}
