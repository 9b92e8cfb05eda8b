/*
 * Builds the level 11 LevelOfDetail at scale 288895.277144, which is half, to the digits shown, of
 * level 10's 577790.554289.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel11Factory extends Lambda implements Function0 {
    public static final ScaleLevel11Factory instance = new ScaleLevel11Factory();

    public ScaleLevel11Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(288895.277144, null);
    }
}
