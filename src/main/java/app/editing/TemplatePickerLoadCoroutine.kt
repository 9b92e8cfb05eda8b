/*
 * Runs the template picker's relaunchFind with the shared job reference, the view model and the
 * reload flag.
 */
package app.editing

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class TemplatePickerLoadCoroutine(
  private val scope: Ref.ObjectRef<Job> ,
  private val viewModel: FeatureTemplatePickerViewModel,
  private val reload: Boolean) {

  suspend fun run() {
    FeatureTemplatePickerViewModel.relaunchFind(scope, viewModel, reload)
  }
}
