/*
 * Builds the level 16 LevelOfDetail at scale 9027.977411, which is half, to the digits shown, of
 * level 15's 18055.954822.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel16Factory extends Lambda implements Function0 {
    public static final ScaleLevel16Factory instance = new ScaleLevel16Factory();

    public ScaleLevel16Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(9027.977411, null);
    }
}
