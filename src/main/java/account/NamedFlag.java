/*
 * Immutable pair of a name and an on/off flag, both set once in the constructor.
 */
package account;

public final class NamedFlag {
    public final String name;

    /**
     * Whether enabled
     */
    public final boolean enabled;

    public NamedFlag(final String name, final boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }
}
