/*
 * Builds the level 1 LevelOfDetail at scale 295828763.795777, which is half, to the digits shown,
 * of level 0's 591657527.591555.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel1Factory extends Lambda implements Function0 {
    public static final ScaleLevel1Factory instance = new ScaleLevel1Factory();

    public ScaleLevel1Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(295828763.795777, null);
    }
}
