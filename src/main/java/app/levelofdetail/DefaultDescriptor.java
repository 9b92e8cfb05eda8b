package app.levelofdetail;

import com.esri.fieldmaps.R;

/** A default level of detail item descriptor. */
public final class DefaultDescriptor implements LevelOfDetailDescriptor {
    /** A default level of detail item descriptor. */
    public static final DefaultDescriptor INSTANCE = new DefaultDescriptor();
    
    public DefaultDescriptor() {
    }
    
    @Override
    public final Integer getDescriptionResId() {
        // Binds no item to its row, so no variable id is returned. Callers must handle null.
        return null;
    }
    
    @Override
    public final int getLayoutResId() {
        // Layout used for the description item in place of a selectable level.
        return R.layout.level_of_detail_description;
    }
}
