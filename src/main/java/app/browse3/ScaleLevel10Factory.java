/*
 * Builds the level 10 LevelOfDetail at scale 577790.554289, which is half, to the digits shown, of
 * level 9's 1155581.108577.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel10Factory extends Lambda implements Function0 {
    public static final ScaleLevel10Factory instance = new ScaleLevel10Factory();

    public ScaleLevel10Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(577790.554289, null);
    }
}
