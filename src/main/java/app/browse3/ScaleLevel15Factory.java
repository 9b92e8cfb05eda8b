/*
 * Builds the level 15 LevelOfDetail at scale 18055.954822, which is half, to the digits shown, of
 * level 14's 36111.909643.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel15Factory extends Lambda implements Function0 {
    public static final ScaleLevel15Factory instance = new ScaleLevel15Factory();

    public ScaleLevel15Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(18055.954822, null);
    }
}
