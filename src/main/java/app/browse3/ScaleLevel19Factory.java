/*
 * Builds the level 19 LevelOfDetail at scale 1128.497176, which is half, to the digits shown, of
 * level 18's 2256.994353.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel19Factory extends Lambda implements Function0 {
    public static final ScaleLevel19Factory instance = new ScaleLevel19Factory();

    public ScaleLevel19Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(1128.497176, null);
    }
}
