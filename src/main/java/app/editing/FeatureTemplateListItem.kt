/*
 * Wraps a feature source as a list entry with its name, a lazily loaded swatch and a result event,
 * each mutable LiveData paired with a read-only alias.
 */
package app.editing

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.ConsumableEvent
import app.ui.ScopedListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Represents a creatable feature template in a list.
 */
class FeatureTemplateListItem(scope: CoroutineScope, context: Context, val featureTemplateInfo: FeatureSource) : ScopedListItem(context, scope) {
    var pendingName: String? = null
    val name = featureTemplateInfo.name
    private val swatch = MutableLiveData<Drawable?>(null)
    val swatchAlias: LiveData<Drawable?> = swatch
    val resultState = MutableLiveData<ConsumableEvent<FeatureTemplateListItem>>()
    val resultStateAlias: LiveData<ConsumableEvent<FeatureTemplateListItem>> = resultState

    /**
     * Two items are equal when they share the same feature table and name.
     */
    override fun equals(other: Any?): Boolean {
        // Equality uses only the feature table and name, so entries for one table with different
        // names stay distinct.
        val that = other as? FeatureTemplateListItem
        return that != null && featureTemplateInfo.featureTable == that.featureTemplateInfo.featureTable &&
                name == that.name
    }

    /**
     * Hashes the same two values that equals compares.
     */
    override fun hashCode(): Int = java.util.Objects.hash(featureTemplateInfo.featureTable, name)

    // Lazy load the swatch icons
    override fun onAttach() {
        // A load that yields null leaves the value null, so the next attach tries again.
        if (swatch.value == null)
            coroutineScope.launch {
                // The swatch is built on Dispatchers.Default and assigned back in the scope's
                // context.
                swatch.value = withContext(Dispatchers.Default) { LoadSwatchCoroutine(this@FeatureTemplateListItem).invoke() }
            }
    }
}
