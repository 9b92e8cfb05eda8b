/*
 * Represents one layer content node in a legend tree, with either legend details or child contents
 * beneath it. loadLegend fills the node through LegendContentLoader and skips the load when either
 * collection is already non-empty. visibleEntries then flattens the tree into display rows for a
 * map scale.
 */
package app.legend;

import android.graphics.Bitmap;

import com.esri.arcgisruntime.layers.LayerContent;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class LegendContent implements LegendEntry {

    public final LayerContent layerContent;
    public final int indent;
    @Override
    public int getIndent() { return indent; }
    @Override
    public Bitmap getSymbol() { return null; } // only applicable for LegendInfo

    public final String title;
    @Override
    public String getTitle() { return title; }

    /**
     * Both start empty, and loadLegend treats either one being non-empty as already loaded.
     */
    public Collection<LegendDetail> details = EmptyList.INSTANCE;
    public Collection<LegendContent> childContents = EmptyList.INSTANCE;

    public LegendContent(LayerContent layerContent, int indent) {
        this.layerContent = layerContent;
        this.indent = indent;
        this.title = layerContent.getName();
    }

    /**
     * Returns rows in display order: this node, only when hasLegend is true, followed by its
     * details, or otherwise by its children's visible rows, with each child always asked to
     * include itself. A node hidden at mapScale contributes nothing, and neither do its children.
     * A node with no details and no visible children is dropped. Example: a group with two visible
     * sublayers of two details each, called with hasLegend false, yields six rows, each sublayer
     * followed by its two details.
     */
    public ArrayList<LegendEntry> visibleEntries(double mapScale, boolean hasLegend) {
        var list = new ArrayList<LegendEntry>();
        // Ignore if not visible.
        if (!layerContent.isVisibleAtScale(mapScale)) return list;
        // If the layer has legend info
        if (!details.isEmpty()) {
            if (hasLegend) list.add(this);
            list.addAll(details);
        }
        // If the layer has sublayers
        else {
            var children = new ArrayList<LegendEntry>();
            childContents.forEach(child -> children.addAll(child.visibleEntries(mapScale, true)));
            if (!children.isEmpty()) {
                if (hasLegend) list.add(this);
                list.addAll(children);
            }
        }
        return list;
    }

    public Object loadLegend(Continuation $completion) {
        // If details already exist, no need to load.
        if (!details.isEmpty()) { return Unit.INSTANCE; }
        // If child contents already exist, no need to load.
        if (!childContents.isEmpty()) { return Unit.INSTANCE; }

        // The loader launches its jobs in this scope, which returns once they have all finished.
        Function2<CoroutineScope, Continuation<? super Unit>, Object> block = (scope, continuation) -> {
            new LegendContentLoader(scope, this).load();
            return Unit.INSTANCE;
        };
        Object result = CoroutineScopeKt.coroutineScope(block, $completion);
        // Returns the suspended marker so the caller resumes later; otherwise the scope has
        // already finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) return result;
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LegendContent)) return false;
        var that = (LegendContent) other;
        if (!Intrinsics.areEqual(this.layerContent, that.layerContent)) return false;
        if (this.indent != that.indent) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = layerContent.hashCode();
        result = 31 * result + Integer.hashCode(indent);
        return result;
    }

    @Override
    public String toString() {
        return "LegendContent(layerContent=" + layerContent + ", indent=" + indent + ")";
    }
}
