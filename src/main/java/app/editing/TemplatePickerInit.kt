/*
 * Delegates to FeatureTemplatePickerViewModel.relaunchFind with the job held in a Ref, plus the
 * picker and forceReload given at construction.
 */
package app.editing

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class TemplatePickerInit(
    private val jobRef: Ref.ObjectRef<Job>,
    private val picker: FeatureTemplatePickerViewModel,
    private val forceReload: Boolean
) {
    suspend fun run(locations: List<*>) {
        FeatureTemplatePickerViewModel.relaunchFind(
            jobRef = jobRef,
            viewModel = picker,
            force = forceReload
        )
    }
}
