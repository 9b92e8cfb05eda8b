package app.levelofdetail;

/** The descriptor of a level of detail item. */
public interface LevelOfDetailDescriptor {
    /** The resource ID of the human-friendly description text resource. */
    Integer getDescriptionResId();
    
    /** The layout ID for rendering the level of detail item. */
    int getLayoutResId();
}
