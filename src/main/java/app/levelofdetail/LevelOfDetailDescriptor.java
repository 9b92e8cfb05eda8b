package app.levelofdetail;

/** The descriptor of a level of detail item. */
public interface LevelOfDetailDescriptor {
    /** The data-binding variable id under which the item is bound to its row. */
    Integer getDescriptionResId();
    
    /** The layout ID for rendering the level of detail item. */
    int getLayoutResId();
}
