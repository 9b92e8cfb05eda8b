/*
 * Binds one favorite's details from a FavoriteDetailsViewModel onto a layout's views and sends
 * user actions back to that model. setModel, LiveData change notices and invalidateAll each OR a
 * bit into _dirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock, re-reads only the LiveData fields whose bits are set, and writes text,
 * visibility, colour and long-click actions. Two reusable callback objects hold the model so that
 * long presses post copy requests to it, and the secondary button's click handler moves the map to
 * the favorite. Views are looked up once by the companion's bindings before the constructor hands
 * them to BaseListBinding.
 */
package app.databinding2

import android.app.Application
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickAdapter
import app.editing.CoroutineLauncher
import app.favorites.FavoriteDetailsViewModel
import androidx.databinding.adapters.TextViewBindingAdapter
import app.map.MapNavigationMode
import app.ui.ViewBindingAdapters
import com.esri.arcgisruntime.geometry.Point
import com.esri.fieldmaps.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/**
 * The views array comes from mapBindings and is indexed by slot: slots 0 to 7 come from the
 * layout, and slots 8 to 15 come from sViewsWithIds. Each slot is cast to the type BaseListBinding
 * expects in that parameter position.
 */
class FavoritesDetailsFragmentBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, views: Array<Any?>) :
    BaseListBinding(bindingComponent, view, views[15] as RecyclerView?,
            views[14] as View?, views[6] as ConstraintLayout?, views[7] as MaterialTextView?, views[9] as MaterialButton?, views[4] as ConstraintLayout?, views[5] as MaterialTextView?, views[3] as MaterialTextView?, views[1] as MaterialButton?, views[8] as ConstraintLayout?, views[10] as View?, views[2] as MaterialTextView?),
    ClickAdapter.ClickCallback {

    /**
     * Public entry point that maps the view tree into a 16-slot array and then delegates to the
     * private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
            this(bindingComponent, view, bindings(bindingComponent, view))

    /**
     * Bits are 0x1 name, 0x2 label, 0x4 address, 0x8 notes, 0x10 busy, 0x20 model and 0x40 full
     * invalidation. It starts with every bit set until init's invalidateAll narrows it to 0x40.
     */
    var _dirtyFlags = -0x1L
    /**
     * Assigned once in init and attached to secondaryButton as its click listener.
     */
    val mCallback12: ClickAdapter

    /**
     * Created lazily in executeBindings and kept across rebinds; each pass only swaps the model it
     * holds.
     */
    var addressTitle: AddressTitleCallback? = null

    var coordinatesTitle: CoordinatesTitleCallback? = null

    private val model get() = mModel
        /**
         * Marking 0x20 is enough to refresh everything, because every mask tested in
         * executeBindings includes 0x20. For example, 0x61 and 0x20 is nonzero, so the name is
         * re-read against the new model.
         */
        override fun setModel(modelValue: FavoriteDetailsViewModel?) {
            mModel = modelValue
            synchronized(this) {
                _dirtyFlags = _dirtyFlags or 0x20L
            }
            // Id 4 is the same variable id that setVariable accepts.
            notifyPropertyChanged(4)
            requestRebind()
        }

    init {
        container.setTag(null)
        titleText.setTag(null)
        footer.setTag(null)
        subtitleText.setTag(null)
        statusText.setTag(null)
        secondaryButton.setTag(null)
        (views[0] as ConstraintLayout).setTag(null)
        emptyText.setTag(null)
        // Tagging the root lets data binding find this binding object again from the view.
        view.setTag(R.id.dataBinding, this)
        mCallback12 = ClickAdapter(this, 1)
        invalidateAll()
    }

    /**
     * Any bit left over from setModel, a LiveData change or invalidateAll means executeBindings
     * has not yet consumed it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (_dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only 0x40 is set, but every mask in executeBindings includes 0x40, so the next pass re-reads
     * and rewrites every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * The local field ids match the ids passed to updateLiveDataRegistration in executeBindings: 0
     * name, 1 label, 2 address, 3 notes, 4 busy. Unknown ids return false, and no rebind follows.
     */
    override fun onFieldChange(
            localFieldId: Int,
            `object`: Any?,
            fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeModelFavoriteItemTitle(`object` as MutableLiveData<*>?, fieldId)
            }
            1 -> {
                return onChangeModelFavoriteItemLabel(`object` as MutableLiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeModelFavoriteItemAddress(`object` as MutableLiveData<*>?, fieldId)
            }
            3 -> {
                return onChangeModelFavoriteItemNotes(`object` as MutableLiveData<*>?, fieldId)
            }
            4 -> {
                return onChangeModelBusy(`object` as MutableLiveData<*>?, fieldId)
            }
            else -> return false
        }
    }

    /**
     * Only variable id 4, the model, is accepted; any other id returns false so the caller knows
     * the variable is not part of this layout.
     */
    override fun setVariable(
            variableId: Int,
            variable: Any?
    ): Boolean {

        when (variableId) {
            4 -> {
                setModel(variable as FavoriteDetailsViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Only fieldId 0, a whole-value change of the LiveData, is treated as dirty. The handlers
     * below follow the same pattern, each with its own bit.
     */
    private fun onChangeModelFavoriteItemTitle(
            modelFavoriteItemTitle: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeModelFavoriteItemLabel(
            modelFavoriteItemLabel: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeModelFavoriteItemAddress(modelFavoriteItemAddress: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeModelFavoriteItemNotes(modelFavoriteItemNotes: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeModelBusy(modelBusy: MutableLiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    _dirtyFlags = _dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during this pass
     * sets fresh bits and triggers a later pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = _dirtyFlags
            _dirtyFlags = 0
        }
        var modelHeaderDetailsNote: String? = null
        var booleanModelBusyGetValueInt: Int = 0
        var modelHeaderDetails: String? = null
        var addressVisibility: Int = 0
        var textView7AndroidColorColorMediumEmphasis: Int = 0
        var textViewObjectAddressTitleAndroidContentDescription: AddressTitleCallback? = null
        var textViewObjectCoordinatesTitleAndroidContentDescription: CoordinatesTitleCallback? = null
        var booleanModelBusy: Boolean = false
        var modelDetailsTitleValue: String? = null
        var modelHeaderDetailsAddress: String? = null
        val model = model
        // 0x7f covers all seven bits. If none is set, nothing is read and every write below is
        // skipped as well.
        if ((dirtyFlags and 0x7fL) != 0L) {

            // 0x6f is every bit except busy. For example, a label-only change (0x2) passes this
            // test and the 0x62 test, but fails 0x61, 0x64 and 0x68, so only subtitleText is
            // rewritten.
            if ((dirtyFlags and 0x6fL) != 0L) {
                // read model.favoriteItem
                val modelDetails = model?.favoriteItem

                if ((dirtyFlags and 0x61L) != 0L) {
                    // read model.favoriteItem.title
                    val modelDetailsTitle = modelDetails?.name
                    // Re-registering on each read points the observer for slot 0 at whichever
                    // LiveData the current model exposes, so a swapped model's name is observed.
                    updateLiveDataRegistration(0, modelDetailsTitle)
                    modelDetailsTitleValue = modelDetailsTitle?.value
                }
                if ((dirtyFlags and 0x62L) != 0L) {
                    // read model.favoriteItem.label
                    val modelDetailsLabel = modelDetails?.label
                    updateLiveDataRegistration(1, modelDetailsLabel)
                    modelHeaderDetails = modelDetailsLabel?.value
                }
                if ((dirtyFlags and 0x64L) != 0L) {
                    // read model.favoriteItem.address
                    val modelDetailsAddress = modelDetails?.address
                    updateLiveDataRegistration(2, modelDetailsAddress)
                    modelHeaderDetailsAddress = modelDetailsAddress?.value
                    // A null or empty address counts as empty, which hides container and leaves
                    // titleText with no text.
                    val addressEmpty = TextUtils.isEmpty(modelHeaderDetailsAddress)
                    if ((dirtyFlags and 0x64L) != 0L) {
                        if (addressEmpty) {
                                dirtyFlags = dirtyFlags or 0x100L
                        } else {
                                dirtyFlags = dirtyFlags or 0x80L
                        }
                    }
                    // hide the address section when there is no address
                    addressVisibility = if (addressEmpty) View.GONE else View.VISIBLE
                }
                if ((dirtyFlags and 0x68L) != 0L) {
                    // read model.favoriteItem.notes
                    val modelDetailsNotes = modelDetails?.notes
                    updateLiveDataRegistration(3, modelDetailsNotes)
                    modelHeaderDetailsNote = modelDetailsNotes?.value
                }
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                // read model.busy
                val modelBusy = model?.busy
                updateLiveDataRegistration(4, modelBusy)

                // safeUnbox turns a null Boolean into false, so a missing busy value gives the
                // medium-emphasis colour.
                booleanModelBusy = ViewDataBinding.safeUnbox(modelBusy?.value)
                if ((dirtyFlags and 0x70L) != 0L) {
                    if (booleanModelBusy) {
                            dirtyFlags = dirtyFlags or 0x400L
                    } else {
                            dirtyFlags = dirtyFlags or 0x200L
                    }
                }

                // model.busy ? color_compass : color_medium_emphasis
                textView7AndroidColorColorMediumEmphasis = if (booleanModelBusy) R.color.color_compass else R.color.color_medium_emphasis
                // This resolves the colour resource id into an actual colour int against
                // statusText's context, ready for setTextColor.
                booleanModelBusyGetValueInt = ViewDataBinding.getColorFromResource(statusText, textView7AndroidColorColorMediumEmphasis)
            }
            // The callbacks are only refreshed when a model exists. With a null model they stay
            // null, and no long-click action is set below.
            if ((dirtyFlags and 0x60L) != 0L && model != null) {
                if (addressTitle == null) {
                    addressTitle = AddressTitleCallback()
                }
                // Reusing one instance while updating its model keeps the same callback object
                // across rebinds.
                addressTitle!!.value = model
                textViewObjectAddressTitleAndroidContentDescription = addressTitle

                if (coordinatesTitle == null) {
                    coordinatesTitle = CoordinatesTitleCallback()
                }
                coordinatesTitle!!.value = model
                textViewObjectCoordinatesTitleAndroidContentDescription = coordinatesTitle
            }
        }
        // Runs for an address change, a new model or a full invalidation, and updates visibility,
        // text and description together.
        if ((dirtyFlags and 0x64L) != 0L) {
            this.container.setVisibility(addressVisibility)
            TextViewBindingAdapter.setText(titleText, modelHeaderDetailsAddress)
            // setContentDescription is only called on API level 4 and later.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(modelHeaderDetailsAddress)
            }
        }
        if ((dirtyFlags and 0x60L) != 0L) {
            // Long-pressing container copies the address, and long-pressing footer copies the
            // label.
            textViewObjectAddressTitleAndroidContentDescription?.let { callback -> with(ViewBindingAdapters) { container.setLongClickAction { callback() } } }
            textViewObjectCoordinatesTitleAndroidContentDescription?.let { callback -> with(ViewBindingAdapters) { footer.setLongClickAction { callback() } } }
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, modelHeaderDetails)
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.subtitleText.setContentDescription(modelHeaderDetails)
            }
        }
        if ((dirtyFlags and 0x70L) != 0L) {
                this.statusText.setTextColor(booleanModelBusyGetValueInt)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            TextViewBindingAdapter.setText(statusText, modelHeaderDetailsNote)
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.statusText.setContentDescription(modelHeaderDetailsNote)
            }
        }
        // The listener is only set on a full invalidation, because mCallback12 never changes.
        if ((dirtyFlags and 0x40L) != 0L) {
                this.secondaryButton.setOnClickListener(mCallback12)
        }
        // The favorite's name is shown in emptyText.
        if ((dirtyFlags and 0x61L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.emptyText.setContentDescription(modelDetailsTitleValue)
            }
            TextViewBindingAdapter.setText(emptyText, modelDetailsTitleValue)
        }
    }

    /**
     * Does nothing without a model.
     */
    override fun onItemClick(view: View?, position: Int) {
        val model = model
        if (model != null) {
            // move camera to favorite on map
            val itemToZoomTo = model.favoriteItem
            // The favorite's graphic must hold a Point geometry; any other geometry makes this
            // cast throw.
            val graphicGeometry : Point = itemToZoomTo.graphic.geometry as Point
            model.let {
                // if the geometry is not on the map, signal that instead of zooming
                if (!it.mapController.isWithinMap(graphicGeometry)) CoroutineLauncher.trigger(it.mapController.outsideMapEvent)
                // geometry is on the map, so move the map to it
                else it.mapController.requestZoom(itemToZoomTo.graphic, MapNavigationMode.ZoomTo, false)
            }
        }
    }

    /**
     * Posts a copy request pairing the localized address title with the favorite's address. value
     * must be set before invoke, which executeBindings does before handing the callback out.
     */
    class AddressTitleCallback : Function0<Unit?> {
        var value: FavoriteDetailsViewModel? = null
        override fun invoke(): Unit? {
            // request copying of the address
            val model = value!!
            val context = model.getApplication<Application>().applicationContext
            val label = context.resources.getString(R.string.address_title_text)
            // A null address is copied as an empty string rather than skipped.
            val content = model.favoriteItem.address.value ?: ""
            val copyData = FavoriteDetailsViewModel.CopyData(label, content)
            CoroutineLauncher.postEvent(model.copyDataRequests, copyData)
            return null
        }
    }

    /**
     * Same flow as AddressTitleCallback, but it copies the label LiveData's value under the
     * coordinates title string.
     */
    class CoordinatesTitleCallback : Function0<Unit?> {
        var value: FavoriteDetailsViewModel? = null
        override fun invoke(): Unit? {
            // request copying of the coordinates
            val model = value!!
            val context = model.getApplication<Application>().applicationContext
            val label = context.resources.getString(R.string.coordinates_title_text)
            val content : String = model.favoriteItem.label.value ?: ""
            val copyData = FavoriteDetailsViewModel.CopyData(label, content)
            CoroutineLauncher.postEvent(model.copyDataRequests, copyData)
            return null
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        /**
         * Fills a 16-slot array: layout-tagged views fill the low slots, and views listed in
         * sViewsWithIds go to their mapped slots 8 to 15; null means no include layouts.
         */
        @JvmStatic
        private fun bindings(
                bindingComponent: DataBindingComponent?,
            view: View
        ): Array<Any?> {
            return ViewDataBinding.mapBindings(
                    bindingComponent,
                    view,
                16,
                null,
                sViewsWithIds)
        }

        /**
         * Each id gets a fixed slot. The constructor's casts depend on these numbers, so changing
         * one means changing the matching views index.
         */
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.header, 8)
            sViewsWithIds.put(R.id.closeButton, 9)
            sViewsWithIds.put(R.id.separator, 10)
            sViewsWithIds.put(R.id.detailsGroup, 11)
            sViewsWithIds.put(R.id.coordinatesTitleTextView, 12)
            sViewsWithIds.put(R.id.addressTitleTextView, 13)
            sViewsWithIds.put(R.id.actionsSeparator, 14)
            sViewsWithIds.put(R.id.actionsRecyclerView, 15)
        }
    }
}
