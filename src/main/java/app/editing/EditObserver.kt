package app.editing

import androidx.lifecycle.Observer

/** Redraws the feature editor's feedback graphics (vertices, selection, pin) when an edit state it observes changes; [kind] is its slot. */
class EditObserver(private val viewModel: EditFeatureViewModel, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        viewModel.updateFeedbackGraphics()
    }
}
