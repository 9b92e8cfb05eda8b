/*
 * Lazily builds the buildings preset at 1:2500; LevelOfDetail.Presets.BUILDINGS runs it on first
 * read.
 */
package app.levelofdetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.esri.fieldmaps.R;

/** Creates the {@code buildings} preset level of detail. */
public final class BuildingsPreset extends Lambda implements Function0 {
    public static final BuildingsPreset INSTANCE = new BuildingsPreset();
    
    public BuildingsPreset() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        // Twice the building scale; the resource id keeps getDescription from falling back to
        // 1:2500.
        return new LevelOfDetail(2500.0, R.string.level_of_detail_buildings);
    }
    
}
