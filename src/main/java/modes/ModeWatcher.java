package modes;

/**
 * A tool that follows the map's mode (CallbackObserver case 2): {@link #active} is true while the
 * map is in a mode other than idle, and {@link #deactivate()} runs each time it is not. What a tool
 * does on deactivation is its own; no tool in the tree is one yet.
 */
public abstract class ModeWatcher {
    public boolean active;

    public abstract void deactivate();
}
