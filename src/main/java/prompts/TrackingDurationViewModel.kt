package prompts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import tracking2.TrackingDuration

/** The tracking duration prompt's choice, kept while the prompt is recreated. */
class TrackingDurationViewModel : ViewModel() {
    val selected = MutableLiveData<TrackingDuration>()
}
