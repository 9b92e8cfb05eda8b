package app.legend;

import static org.junit.Assert.assertTrue;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The legend's rows for a map scale, as UpdateLegend stores them in each section. Rows with
 * symbols need the engine's legend infos (native), so only the rules that drop rows are run here.
 */
public class LegendContentTest {

    /** A layer shown up to the given scale (0 = no limit). */
    static final class ScaleLayer implements LayerContent {
        final String name;
        final double minScale;

        ScaleLayer(String name, double minScale) {
            this.name = name;
            this.minScale = minScale;
        }

        @Override public boolean canChangeVisibility() { return true; }
        @Override public boolean canShowInLegend() { return true; }
        @Override public ListenableFuture<List<LegendInfo>> fetchLegendInfosAsync() { return null; }
        @Override public String getName() { return name; }
        @Override public ListenableList<LayerContent> getSubLayerContents() { return null; }
        @Override public boolean isVisible() { return true; }
        @Override public boolean isVisibleAtScale(double scale) { return minScale == 0.0 || scale <= minScale; }
        @Override public void setCanShowInLegend(boolean canShowInLegend) { }
        @Override public void setVisible(boolean visible) { }
    }

    @Test
    public void groupWhoseSublayersShowNothingGetsNoHeader() {
        LegendContent group = new LegendContent(new ScaleLayer("Utilities", 0.0), 0);
        LegendContent valves = new LegendContent(new ScaleLayer("Valves", 0.0), 1);
        group.childContents = Collections.singletonList(valves);
        assertTrue(group.visibleEntries(5000.0, true).isEmpty());
    }
}
