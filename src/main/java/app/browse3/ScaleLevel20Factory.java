/*
 * Builds the level 20 LevelOfDetail at scale 564.248588, which is half, to the digits shown, of
 * level 19's 1128.497176.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel20Factory extends Lambda implements Function0 {
    public static final ScaleLevel20Factory instance = new ScaleLevel20Factory();

    public ScaleLevel20Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(564.248588, null);
    }
}
