/*
 * Holds submit state for SubmitDialogFragment: a flag that starts false and a status message that
 * starts empty, both kept across dialog recreation.
 */
package app.submit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SubmitViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isSubmitting = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<String> statusMessage = new MutableLiveData<>("");
}
