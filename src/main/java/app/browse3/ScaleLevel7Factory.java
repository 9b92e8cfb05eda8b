/*
 * Builds the level 7 LevelOfDetail at scale 4622324.434309, which is half, to the digits shown, of
 * level 6's 9244648.868618.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel7Factory extends Lambda implements Function0 {
    public static final ScaleLevel7Factory instance = new ScaleLevel7Factory();

    public ScaleLevel7Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(4622324.434309, null);
    }
}
