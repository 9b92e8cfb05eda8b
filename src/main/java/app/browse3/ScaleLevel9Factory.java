/*
 * Builds the level 9 LevelOfDetail at scale 1155581.108577, which is half, to the digits shown, of
 * level 8's 2311162.217155.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel9Factory extends Lambda implements Function0 {
    public static final ScaleLevel9Factory instance = new ScaleLevel9Factory();

    public ScaleLevel9Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(1155581.108577, null);
    }
}
