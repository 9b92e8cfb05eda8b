package app.browse3;

import kotlin.collections.CollectionsKt;
import app.levelofdetail.LevelOfDetail2;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the default catalog from the 24 shared scale levels, level 0 at index 0 up to level 23 at
 * index 23.
 */
public final class LevelOfDetailListFactory extends Lambda implements Function0 {
    public static final LevelOfDetailListFactory instance = new LevelOfDetailListFactory();

    public LevelOfDetailListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Array length must match the number of scale level fields; adding a level needs both a
        // new field and a larger array.
        LevelOfDetail2[] levels = new LevelOfDetail2[24];
        levels[0] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel0.getValue();
        levels[1] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel1.getValue();
        levels[2] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel2.getValue();
        levels[3] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel3.getValue();
        levels[4] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel4.getValue();
        levels[5] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel5.getValue();
        levels[6] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel6.getValue();
        levels[7] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel7.getValue();
        levels[8] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel8.getValue();
        levels[9] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel9.getValue();
        levels[10] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel10.getValue();
        levels[11] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel11.getValue();
        levels[12] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel12.getValue();
        levels[13] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel13.getValue();
        levels[14] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel14.getValue();
        levels[15] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel15.getValue();
        levels[16] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel16.getValue();
        levels[17] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel17.getValue();
        levels[18] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel18.getValue();
        levels[19] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel19.getValue();
        levels[20] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel20.getValue();
        levels[21] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel21.getValue();
        levels[22] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel22.getValue();
        levels[23] = (LevelOfDetail2) LevelOfDetailCatalog.scaleLevel23.getValue();
        // Input order does not matter, since the catalog constructor re-sorts by scale.
        List list = CollectionsKt.listOf(levels);
        return new LevelOfDetailCatalog(list);
    }
}
