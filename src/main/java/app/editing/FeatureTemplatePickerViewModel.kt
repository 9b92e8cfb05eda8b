package app.editing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthSettings
import app.browse.MultiActionObserver
import app.browse.ObserverDispatcher
import app.browse2.BrowseObserver
import app.browse2.SearchObserver
import app.map.MapViewModel
import app.popup.PopupHistory
import app.ui.ConsumableEvent
import app.util.LifecycleWaiter
import app.util.MapUtils
import com.esri.fieldmaps.MainViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class FeatureTemplatePickerViewModel(
    val repository: FeatureTemplateLoader2,
    val editSession: MapViewModel,
    val templateSource: PopupHistory,
    application: Application
) : AndroidViewModel(application) {

    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    val searchQuery = MutableLiveData("")

    val sectionSource = MutableLiveData<List<Section>>(emptyList())
    val visibleSections = MutableLiveData<List<Section>>(emptyList())

    val pickedTemplate = MutableLiveData<ConsumableEvent<SelectedTemplateArgs>>()

    private val lazyFilter: Lazy<SearchFilter> = lazy(ViewModelFieldGetter(this))

    val navigateEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val navigateEventsLive: MutableLiveData<ConsumableEvent<Unit>> = navigateEvents

    val closeEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val closeEventsLive: MutableLiveData<ConsumableEvent<Unit>> = closeEvents

    val loading = MutableLiveData<Boolean>(true)

    /**
     * Both sources share one job reference, so a new query or section list cancels the pending
     * reload before starting another.
     */
    val sections: MediatorLiveData<List<Section>> = run {
        val mediator = MediatorLiveData<List<Section>>()
        val sectionsJob = Ref.ObjectRef<Job>()
        mediator.addSource(visibleSections, ObserverDispatcher(sectionsJob, this, mediator, 3))
        mediator.addSource(searchQuery, BrowseObserver(sectionsJob, this, mediator, 2))
        mediator
    }

    /**
     * Section changes and loading changes share one job, so only the latest filter pass ever
     * writes to this mediator.
     */
    val filteredSections: MediatorLiveData<List<Section>> = run {
        val mediator = MediatorLiveData<List<Section>>()
        val filteredJob = Ref.ObjectRef<Job>()
        mediator.addSource(sections, SearchObserver(filteredJob, this, mediator, 3))
        mediator.addSource(loading, MultiActionObserver(4, filteredJob, this, mediator))
        mediator
    }

    val sectionsBySearch: MediatorLiveData<List<Section>> =
        AuthSettings.map(sections, SectionsEmptyMapper(this))

    val sectionItems: MediatorLiveData<List<Pair<String, Boolean>>> =
        AuthSettings.map(sectionsBySearch, TemplatePickerTitleMapper(this))

    val sectionLabels: MediatorLiveData<List<String>> =
        AuthSettings.map(sectionsBySearch, TemplatePickerSubtitleMapper(this))

    init {
        // A session that is not a MainViewModel, or has no data manager, counts as not loading.
        val isLoading = (editSession as? MainViewModel)?.dataManager?.isLoading?.value ?: false
        val hasLayers = repository.templates?.isNotEmpty() == true
        // Without loaded templates the flag follows the data manager's loading state
        var loadingFlag = hasLayers || isLoading
        // Shared by both waiters and the loader so they can see and replace each other's job.
        val waitJob = Ref.ObjectRef<Job>()

        LifecycleWaiter.waitFor(
            repository.templateList,
            viewModelScope,
            TemplatePickerInit(waitJob, this, loadingFlag)
        )
        (editSession as? MainViewModel)?.let { main ->
            main.dataManager?.let { data ->
                data.isLoading?.let { load ->
                    val flatten = MapUtils.toLiveData(load)
                    LifecycleWaiter.waitFor(
                        AuthSettings.flatten(flatten),
                        viewModelScope,
                        TemplatePickerLoadCoroutine(waitJob, this, loadingFlag)
                    )
                }
            }
        }
        // The loader starts only when templates already exist or the data manager is still
        // loading.
        if (loadingFlag) {
            loading.value = true
            CoroutineLauncher.launch(
                viewModelScope,
                TemplatePickerLoader(this, (editSession as? MainViewModel)?.dataManager, waitJob, loadingFlag)
            )
        }
        // Cleared each time a picker view model is created.
        FeatureTableSourceRegistry.current = null
    }

    companion object {
        fun relaunchFind(
            jobRef: Ref.ObjectRef<Job>,
            viewModel: FeatureTemplatePickerViewModel,
            force: Boolean
        ) {
            // Cancelling first keeps a slower earlier reload from overwriting a newer result.
            val prev = jobRef.element
            if (prev != null) prev.cancel()
            jobRef.element = CoroutineLauncher.launch(
                viewModel.viewModelScope,
                SectionsReloadCoroutine(viewModel, force)
            )
        }

        fun launchFilterSections(
            jobRef: Ref.ObjectRef<Job>,
            viewModel: FeatureTemplatePickerViewModel,
            target: MediatorLiveData<List<Section>>
        ) {
            // Filtering runs on the default dispatcher, but the result is assigned back in
            // viewModelScope.
            jobRef.element?.cancel()
            jobRef.element = CoroutineLauncher.launch(viewModel.viewModelScope) {
                val filtered = CoroutineLauncher.withContext(
                    viewModel.defaultDispatcher,
                    TemplateSectionFilter(viewModel)
                ) as List<Section>
                target.value = filtered
            }
        }

        fun launchFindSections(
            jobRef: Ref.ObjectRef<Job>,
            viewModel: FeatureTemplatePickerViewModel,
            target: MediatorLiveData<List<Section>>
        ) {
            jobRef.element?.cancel()
            jobRef.element = CoroutineLauncher.launch(viewModel.viewModelScope) {
                val result = CoroutineLauncher.withContext(
                    viewModel.defaultDispatcher,
                    FindSectionsCoroutine(viewModel)
                ) as List<Section>
                // Every header is marked selected, then the first is unmarked. For three sections
                // this gives false, true, true. An empty result marks nothing and publishes an
                // empty list.
                val selectIterator = result.iterator()
                while (selectIterator.hasNext()) {
                    val section = selectIterator.next()
                    section.header.selected.value = true
                }
                val first = result.firstOrNull()
                first?.header?.selected?.let { it.value = false }
                target.value = result
            }
        }
    }
}
