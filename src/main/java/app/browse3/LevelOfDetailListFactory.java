/*
 * Builds the default catalog. It reads the 24 shared per-level lazies into an array indexed by
 * level number, wraps the array as a list and passes it to LevelOfDetailCatalog, which re-sorts it
 * by scale. This is the initializer behind the defaultCatalog lazy, which calls it once.
 */
package app.browse3;

import kotlin.collections.CollectionsKt;
import app.levelofdetail.LevelOfDetail;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LevelOfDetailListFactory extends Lambda implements Function0 {
    /**
     * A single shared instance is handed to the lazy, so no new factory object is needed.
     */
    public static final LevelOfDetailListFactory instance = new LevelOfDetailListFactory();

    public LevelOfDetailListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Array slots match level numbers. Each getValue builds its level on first use and returns
        // the same object afterwards, so these levels are shared with anyone who reads the lazies
        // directly.
        LevelOfDetail[] levels = new LevelOfDetail[24];
        levels[0] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel0.getValue();
        levels[1] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel1.getValue();
        levels[2] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel2.getValue();
        levels[3] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel3.getValue();
        levels[4] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel4.getValue();
        levels[5] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel5.getValue();
        levels[6] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel6.getValue();
        levels[7] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel7.getValue();
        levels[8] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel8.getValue();
        levels[9] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel9.getValue();
        levels[10] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel10.getValue();
        levels[11] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel11.getValue();
        levels[12] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel12.getValue();
        levels[13] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel13.getValue();
        levels[14] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel14.getValue();
        levels[15] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel15.getValue();
        levels[16] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel16.getValue();
        levels[17] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel17.getValue();
        levels[18] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel18.getValue();
        levels[19] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel19.getValue();
        levels[20] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel20.getValue();
        levels[21] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel21.getValue();
        levels[22] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel22.getValue();
        levels[23] = (LevelOfDetail) LevelOfDetailCatalog.scaleLevel23.getValue();
        // The input runs in descending scale, from 591657527.591555 at index 0 to 70.5310735 at
        // index 23, and the catalog constructor turns it into ascending order.
        List list = CollectionsKt.listOf(levels);
        // Every call creates a new catalog; sharing comes only from the defaultCatalog lazy that
        // wraps this factory.
        return new LevelOfDetailCatalog(list);
    }
}
