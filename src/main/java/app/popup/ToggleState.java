/*
 * A closed set of three singleton toggle states, each with an enabled flag fixed at construction.
 * Disabled and Unavailable both report false, so code that must tell them apart has to check the
 * type rather than enabled.
 */
package app.popup;

public abstract class ToggleState {
    public final boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public static final class Enabled extends ToggleState {
        public static final ToggleState.Enabled INSTANCE = new ToggleState.Enabled();

        public Enabled() {
            super(true);
        }
    }

    public static final class Disabled extends ToggleState {
        public static final ToggleState.Disabled INSTANCE = new ToggleState.Disabled();

        public Disabled() {
            super(false);
        }
    }

    public static final class Unavailable extends ToggleState {
        public static final ToggleState.Unavailable INSTANCE = new ToggleState.Unavailable();

        public Unavailable() {
            super(false);
        }
    }
}
