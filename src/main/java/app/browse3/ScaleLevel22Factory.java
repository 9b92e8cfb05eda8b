/*
 * Builds the level 22 LevelOfDetail at scale 141.062147, which is half, to the digits shown, of
 * level 21's 282.124294.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel22Factory extends Lambda implements Function0 {
    public static final ScaleLevel22Factory instance = new ScaleLevel22Factory();

    public ScaleLevel22Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(141.062147, null);
    }
}
