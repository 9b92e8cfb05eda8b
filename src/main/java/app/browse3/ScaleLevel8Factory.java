/*
 * Builds the level 8 LevelOfDetail at scale 2311162.217155, which is half, to the digits shown, of
 * level 7's 4622324.434309.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel8Factory extends Lambda implements Function0 {
    public static final ScaleLevel8Factory instance = new ScaleLevel8Factory();

    public ScaleLevel8Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(2311162.217155, null);
    }
}
