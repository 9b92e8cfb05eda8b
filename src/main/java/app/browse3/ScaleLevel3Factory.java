/*
 * Builds the level 3 LevelOfDetail at scale 73957190.948944, which is half, to the digits shown,
 * of level 2's 147914381.897889.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel3Factory extends Lambda implements Function0 {
    public static final ScaleLevel3Factory instance = new ScaleLevel3Factory();

    public ScaleLevel3Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(73957190.948944, null);
    }
}
