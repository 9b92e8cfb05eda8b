/*
 * Contract for a profile row that has a display name, an enabled state held in LiveData, and an
 * action run by perform.
 */
package app.profile;

public interface ProfileItemAction {
    androidx.lifecycle.MutableLiveData<Boolean> getEnabledState();

    String getName();

    void perform();
}
