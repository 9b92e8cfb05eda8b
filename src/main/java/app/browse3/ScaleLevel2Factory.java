/*
 * Builds the level 2 LevelOfDetail at scale 147914381.897889, which is half, to the digits shown,
 * of level 1's 295828763.795777.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel2Factory extends Lambda implements Function0 {
    public static final ScaleLevel2Factory instance = new ScaleLevel2Factory();

    public ScaleLevel2Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(147914381.897889, null);
    }
}
