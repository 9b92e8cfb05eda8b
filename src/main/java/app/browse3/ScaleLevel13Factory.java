/*
 * Builds the level 13 LevelOfDetail at scale 72223.819286, which is half, to the digits shown, of
 * level 12's 144447.638572.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel13Factory extends Lambda implements Function0 {
    public static final ScaleLevel13Factory instance = new ScaleLevel13Factory();

    public ScaleLevel13Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(72223.819286, null);
    }
}
