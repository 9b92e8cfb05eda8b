/*
 * Builds the level 12 LevelOfDetail at scale 144447.638572, which is half, to the digits shown, of
 * level 11's 288895.277144.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel12Factory extends Lambda implements Function0 {
    public static final ScaleLevel12Factory instance = new ScaleLevel12Factory();

    public ScaleLevel12Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(144447.638572, null);
    }
}
