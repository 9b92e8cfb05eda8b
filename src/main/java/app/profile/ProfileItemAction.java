package app.profile;

/**
 * A profile row that can be enabled and performed.
 */
public interface ProfileItemAction {
    androidx.lifecycle.h0_2<Boolean> getEnabledState();

    String getName();

    void perform();
}
