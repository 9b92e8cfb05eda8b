/*
 * Builds the level 23 LevelOfDetail at scale 70.5310735, half of level 22's 141.062147 and the
 * smallest of the 24 levels.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel23Factory extends Lambda implements Function0 {
    public static final ScaleLevel23Factory instance = new ScaleLevel23Factory();

    public ScaleLevel23Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(70.5310735, null);
    }
}
