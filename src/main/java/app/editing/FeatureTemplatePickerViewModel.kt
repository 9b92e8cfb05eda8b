/*
 * Backs a template picker with chained LiveData: visibleSections and searchQuery feed sections,
 * which with loading feeds filteredSections, and sections is mapped to a Boolean that drives a
 * title and subtitle. Each mediator's two sources share one job holder, and the companion helpers
 * cancel the job stored there before launching a new coroutine on viewModelScope. The init block
 * observes the repository's template list and, when editSession is a MainViewModel, its data
 * manager's loading flag, and starts the loader when templates are absent or still loading.
 */
package app.editing

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.auth.AuthSettings
import app.browse.MultiActionObserver
import app.browse.ObserverDispatcher
import app.browse2.BrowseObserver
import app.browse2.SearchObserver
import app.map.MapViewModel
import app.popup.PopupHistory
import app.ui.ConsumableEvent
import app.util.observeInScope
import app.util.MapUtils
import com.esri.fieldmaps.MainViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeatureTemplatePickerViewModel(
    @JvmField val repository: FeatureTemplateDataSource,
    @JvmField val editSession: MapViewModel,
    @JvmField val templateSource: PopupHistory?,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Held as a property so the companion helpers do section finding and filtering off the main
     * thread, then assign results back on viewModelScope's main dispatcher.
     */
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    @JvmField val searchQuery = MutableLiveData("")

    @JvmField val sectionSource = MutableLiveData<List<Section>>(emptyList())
    @JvmField val visibleSections = MutableLiveData<List<Section>>(emptyList())

    @JvmField val pickedTemplate = MutableLiveData<ConsumableEvent<SelectedTemplateArgs>>()

    private val lazyFilter = lazy(ViewModelFieldGetter(this))

    val navigateEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val navigateEventsLive: MutableLiveData<ConsumableEvent<Unit>> = navigateEvents

    val closeEvents = MutableLiveData<ConsumableEvent<Unit>>()
    val closeEventsLive: MutableLiveData<ConsumableEvent<Unit>> = closeEvents

    @JvmField val loading = MutableLiveData<Boolean>(true)

    /**
     * Must stay above filteredSections and sectionsBySearch: property initializers run top to
     * bottom, so moving it lower would hand them a null source. Both sources get the same
     * sectionsJob holder.
     */
    @JvmField val sections: MediatorLiveData<List<Section>> = run {
        val mediator = MediatorLiveData<List<Section>>()
        val sectionsJob = Ref.ObjectRef<Job>()
        mediator.addSource(visibleSections, ObserverDispatcher(sectionsJob, this, mediator, 3))
        mediator.addSource(searchQuery, BrowseObserver(sectionsJob, this, mediator, 2))
        mediator
    }

    @JvmField val filteredSections: MediatorLiveData<List<Section>> = run {
        val mediator = MediatorLiveData<List<Section>>()
        val filteredJob = Ref.ObjectRef<Job>()
        mediator.addSource(sections, SearchObserver(filteredJob, this, mediator, 3))
        mediator.addSource(loading, MultiActionObserver(4, filteredJob, this, mediator))
        mediator
    }

    /**
     * Each mapped stage reads the one above, so sectionItems and sectionLabels must stay declared
     * after sectionsBySearch.
     */
    @JvmField val sectionsBySearch: MediatorLiveData<Boolean> =
        AuthSettings.map(sections, SectionsEmptyMapper<List<Section>, Boolean>(this) as Function<List<Section>, Boolean>)

    @JvmField val sectionItems: MediatorLiveData<String?> =
        AuthSettings.map(sectionsBySearch, TemplatePickerTitleMapper<Boolean, String?>(this) as Function<Boolean, String?>)

    @JvmField val sectionLabels: MediatorLiveData<String?> =
        AuthSettings.map(sectionsBySearch, TemplatePickerSubtitleMapper<Boolean, String?>(this) as Function<Boolean, String?>)

    init {
        // False when editSession is not a MainViewModel, or the data manager, its flag or the
        // flag's value is null.
        val isLoading = (editSession as? MainViewModel)?.dataManager?.isLoading?.value ?: false
        // True only for a non-null, non-empty list; a null value counts as no templates.
        val hasLayers = repository.templateList.value?.isNotEmpty() == true
        // Without loaded templates (a new loader has none) the picker loads them; with them, it
        // loads again while the data manager is still loading
        var loadingFlag = !hasLayers || isLoading
        // One holder is shared by the template-list observer, the loading observer and the loader,
        // so all three work on the same job reference.
        val waitJob = Ref.ObjectRef<Job>()

        repository.templateList.observeInScope(
            viewModelScope,
            TemplatePickerInit(waitJob, this, loadingFlag)::run
        )
        (editSession as? MainViewModel)?.let { main ->
            main.dataManager?.let { data ->
                data.isLoading?.let { load ->
                    val flatten = MapUtils.toLiveData(load)
                    // distinctUntilChanged drops repeated equal values: emissions true, true,
                    // false run the coroutine twice, not three times.
                    flatten.distinctUntilChanged().observeInScope(
                        viewModelScope
                    ) { TemplatePickerLoadCoroutine(waitJob, this, loadingFlag).run() }
                }
            }
        }
        // The loader starts when no templates are loaded yet or the data manager is still
        // loading.
        if (loadingFlag) {
            loading.value = true
            viewModelScope.launch {
                loadTemplatePicker((editSession as? MainViewModel)?.dataManager, waitJob, loadingFlag)
            }
        }
        FeatureTableSourceRegistry.current = null
    }

    companion object {
        fun relaunchFind(
            jobRef: Ref.ObjectRef<Job>,
            viewModel: FeatureTemplatePickerViewModel,
            force: Boolean
        ) {
            // An empty holder just launches; otherwise the previous reload is cancelled first, so
            // at most one reloadSections from this holder is live.
            val prev = jobRef.element
            if (prev != null) prev.cancel()
            jobRef.element = viewModel.viewModelScope.launch {
                viewModel.reloadSections(force)
            }
        }

        fun launchFilterSections(
            jobRef: Ref.ObjectRef<Job>,
            viewModel: FeatureTemplatePickerViewModel,
            target: MediatorLiveData<List<Section>>
        ) {
            // withContext checks for cancellation when it returns, so a superseded filter never
            // assigns target.value.
            jobRef.element?.cancel()
            jobRef.element = viewModel.viewModelScope.launch {
                val filtered = withContext(
                    viewModel.defaultDispatcher,
                    TemplateSectionFilter(viewModel, null) as suspend CoroutineScope.() -> List<Section>
                )
                // Assigned on viewModelScope's main dispatcher, where LiveData.setValue must be
                // called.
                target.value = filtered
            }
        }

        fun launchFindSections(
            jobRef: Ref.ObjectRef<Job>,
            viewModel: FeatureTemplatePickerViewModel,
            target: MediatorLiveData<List<Section>>
        ) {
            jobRef.element?.cancel()
            jobRef.element = viewModel.viewModelScope.launch {
                val result = withContext(
                    viewModel.defaultDispatcher,
                    FindSectionsCoroutine(viewModel, null) as suspend CoroutineScope.() -> List<Section>
                )
                // Every header is marked selected, then the first is unmarked: three sections end
                // as false, true, true. An empty result skips both and target gets an empty list.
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
