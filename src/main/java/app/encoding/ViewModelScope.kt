package app.encoding

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope as scopeOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

// Shared one-line helpers of the app's Java code: a view model's scope, a fragment's
// NavController, small list builders, main-thread checks, mapped state and Json instances.

/** The scope cancelled when the view model is cleared. */
fun getViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.scopeOf

/** The NavController of the navigation host holding the fragment. */
fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)

/** The elements that aren't null. */
fun <T : Any> listOfOrEmpty(vararg elements: T?): List<T> = listOfNotNull(*elements)

fun <T> newArrayListOf(vararg elements: T): ArrayList<T> = arrayListOf(*elements)

/** A read-only list of the same elements: the shared empty list, a singleton, or the list itself. */
fun <T> normalizeList(list: List<T>): List<T> = when (list.size) {
    0 -> emptyList()
    1 -> kotlin.collections.listOf(list[0])
    else -> list
}

fun <T> addValue(collection: MutableCollection<T>, value: T): Boolean = collection.add(value)

fun <T> containsValue(collection: Collection<T>, value: T): Boolean = collection.contains(value)

fun <T> liveDataValue(liveData: LiveData<T>): T? = liveData.value

fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

fun throwCountOverflow(): Nothing = throw ArithmeticException("Count overflow has happened.")

fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

fun checkMainThread() {
    check(isMainThread()) { "Not in application's main thread" }
}

/** A state of transform's value of each value of flow, kept while scope is active. */
fun <T, R> mapState(flow: StateFlow<T>, scope: CoroutineScope, transform: (T) -> R): StateFlow<R> =
    flow.map { transform(it) }.stateIn(scope, SharingStarted.Eagerly, transform(flow.value))

fun createJson(builderAction: JsonBuilder.() -> Unit): Json = Json(builderAction = builderAction)
