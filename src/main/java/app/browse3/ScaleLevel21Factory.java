/*
 * Builds the level 21 LevelOfDetail at scale 282.124294, which is half, to the digits shown, of
 * level 20's 564.248588.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel21Factory extends Lambda implements Function0 {
    public static final ScaleLevel21Factory instance = new ScaleLevel21Factory();

    public ScaleLevel21Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(282.124294, null);
    }
}
