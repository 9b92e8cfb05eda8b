package app.editing

import app.editing.FeatureTemplateDataSource.Companion.refreshTemplates
import app.dornezo.VelmeZaDataSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

internal suspend fun FeatureTemplatePickerViewModel.loadTemplatePicker(
    dataSource: VelmeZaDataSource?,
    jobRef: Ref.ObjectRef<Job>,
    force: Boolean
) {
    val repository = this.repository
    // Template collection runs off the main thread (refreshTemplates switches for it) before
    // waiting on the data source; the list is set on the caller's, the main thread.
    repository.refreshTemplates()
    // wait until the data source has finished loading
    dataSource?.isLoading?.first { !it }
    FeatureTemplatePickerViewModel.relaunchFind(jobRef, this, force)
    // Cleared only after the find job is relaunched.
    loading.value = false
    // The layers still loading when the templates were collected add their templates as they load.
    loadRemainingSections()
}
