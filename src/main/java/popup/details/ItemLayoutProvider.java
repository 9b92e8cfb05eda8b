package popup.details;

/**
 * A details row that names the layout it is drawn with.
 */
public interface ItemLayoutProvider {
    int layoutId();
}
