/*
 * Supplies the level 0 LevelOfDetail at scale 591657527.591555, the largest of the 24 levels; its
 * lazy calls this once.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel0Factory extends Lambda implements Function0 {
    public static final ScaleLevel0Factory instance = new ScaleLevel0Factory();

    public ScaleLevel0Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(591657527.591555, null);
    }
}
