/*
 * Binds a DownloadMapAreaViewModel to the map screen's views. The constructor collects 28 views
 * into an indexed array and keeps the bound ones. Each of nine LiveData fields on the view model
 * is observed; a change sets one bit in dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, reads only the LiveData whose bits are set, and derives
 * visibilities, texts, a drawable and a constraining rect, writing each to its view. Three
 * ClickListener instances route clicks back through handleClick, which calls view-model actions by
 * id.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.browse3.DownloadMapAreaViewModel;
import app.browse3.GpsToolClickContinuation;
import app.editing.CoroutineLauncher;
import app.ui.ViewBindingAdapters;
import app.listeners.ClickListener;
import offline.analytics.OfflineEvent;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

public final class MapScreenBinding extends MapMainBinding implements ClickListener.ClickHandler {

    /**
     * Maps resource ids of views that have no binding expression to their slots 15–27 in the
     * bindings array, so mapBindings can find them by id. Slots 0–14 hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.esri.fieldmaps.R.id.pan_zoom_banner, 15);
        sViewsWithIds.put(com.esri.fieldmaps.R.id.textView2, 16);
        sViewsWithIds.put(com.esri.fieldmaps.R.id.divider, 17);
        sViewsWithIds.put(com.esri.fieldmaps.R.id.progressBar, 18);
        sViewsWithIds.put(com.esri.fieldmaps.R.id.loadErrorImage, 19);
        sViewsWithIds.put(com.esri.fieldmaps.R.id.secureBasemapErrorImage, 20);
        sViewsWithIds.put(com.esri.fieldmaps.R.id.secureBasemapErrorTitle, 21);
        sViewsWithIds.put(com.esri.fieldmaps.R.id.softExpiryImage, 22);
        sViewsWithIds.put(com.esri.fieldmaps.R.id.softExpiryTitle, 23);
        sViewsWithIds.put(com.esri.fieldmaps.R.id.softExpirySubtitle, 24);
        sViewsWithIds.put(com.esri.fieldmaps.R.id.separator, 25);
        sViewsWithIds.put(com.esri.fieldmaps.R.id.actionsBottomNavigationView, 26);
        sViewsWithIds.put(com.esri.fieldmaps.R.id.bottom_sheet_fragment, 27);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mapLayout; // 0x3
    /**
     * Its visibility comes from canDownloadOffline and its constraining rect from
     * downloadedAreaBoundsRect.
     */
    public final com.esri.browse.ondemand.MapAreaConstrainingView mapAreaView; // 0x2
    /**
     * Visible only when browseActionEnabled is false and offlineModeEnabled is true; see
     * hideOfflineLayout in executeBindings.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout offlineLayout; // 0x6
    /**
     * Visible exactly when the view model's title value is non-null.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout secureErrorLayout; // 0x7
    /**
     * Follows mapLoading: VISIBLE when true, GONE when false or null.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout loadingLayout; // 0xa
    /**
     * Follows isOffline: VISIBLE when true. mapLayout gets the opposite value in the same step.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout errorLayout; // 0xc

    /**
     * Slot 0, the root of the layout; receives applyWindowInsets during the one-time setup pass.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout; // 0x0
    // listeners
    public final app.listeners.ClickListener onClickListener3;
    /**
     * Attached to secondaryButton; id 2 selects onLoadingButtonClick in handleClick.
     */
    public final app.listeners.ClickListener onClickListener2;
    /**
     * Attached to fab; id 1 selects the current-location action in handleClick.
     */
    public final app.listeners.ClickListener onClickListener1;
    // dirty flag
    public long dirtyFlags = -1L;
    /**
     * mapBindings walks root and fills a 28-slot array using the layout's tags and sViewsWithIds;
     * the private constructor then unpacks that array.
     */
    public MapScreenBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    /**
     * Each slot index must match the layout's tags and sViewsWithIds. If a slot shifts, the cast
     * picks up the wrong view and throws ClassCastException. The superclass receives its 13 views
     * in its own parameter order.
     */
    private MapScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[26]
            , (com.esri.mapping.tools.compass.MapViewCompassButton) bindings[5]
            , (android.widget.Button) bindings[13]
            , (android.view.View) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (com.esri.arcgisruntime.mapping.view.MapView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.Button) bindings[11]
            , (android.view.View) bindings[25]
        );
        final androidx.fragment.app.FragmentContainerView bindingView8 = (androidx.fragment.app.FragmentContainerView) bindings[27];
        final androidx.appcompat.widget.AppCompatImageView bindingView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[19];
        final android.widget.ProgressBar bindingView1 = (android.widget.ProgressBar) bindings[18];
        final androidx.appcompat.widget.AppCompatImageView bindingView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[20];
        final com.google.android.material.textview.MaterialTextView bindingView3 = (com.google.android.material.textview.MaterialTextView) bindings[21];
        final androidx.appcompat.widget.AppCompatImageView bindingView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[22];
        final android.widget.TextView bindingView5 = (android.widget.TextView) bindings[24];
        final com.google.android.material.textview.MaterialTextView bindingView6 = (com.google.android.material.textview.MaterialTextView) bindings[23];
        final android.widget.TextView bindingView7 = (android.widget.TextView) bindings[16];
        // Clearing the tags that mapBindings used to locate these views leaves them free for other
        // uses once binding is set up.
        this.compassButton.setTag(null);
        this.actionButton.setTag(null);
        this.fab.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.toolbar.setTag(null);
        this.mapView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mapLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mapLayout.setTag(null);
        this.errorLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.errorLayout.setTag(null);
        this.loadingLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.loadingLayout.setTag(null);
        this.mapAreaView = (com.esri.browse.ondemand.MapAreaConstrainingView) bindings[2];
        this.mapAreaView.setTag(null);
        this.offlineLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.offlineLayout.setTag(null);
        this.secureErrorLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.secureErrorLayout.setTag(null);
        this.secondaryButton.setTag(null);
        // Storing the binding under the dataBinding id on the root lets the library look up an
        // existing binding for this view, for example through DataBindingUtil.getBinding.
        root.setTag(com.esri.fieldmaps.R.id.dataBinding, this);
        // The ids 1–3 given here are the case labels that handleClick switches on.
        this.onClickListener3 = new app.listeners.ClickListener(this, 3);
        this.onClickListener2 = new app.listeners.ClickListener(this, 2);
        this.onClickListener1 = new app.listeners.ClickListener(this, 1);
        // Sets bit 0x400, so the first executeBindings does the one-time setup and computes every
        // value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Any pending per-field bits are dropped, which is
                // harmless because 0x400 is part of every mask that guards a LiveData read, so all
                // nine fields are read again.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true from any change until the next executeBindings zeroes the field.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 4, the view model, is used by this layout. Any other id leaves the binding
     * untouched and returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((app.browse3.DownloadMapAreaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(app.browse3.DownloadMapAreaViewModel viewModel) {
        // Sets bit 0x200, which is inside every LiveData read mask. The next pass therefore reads
        // all nine fields from the new model and moves each observer slot onto the new LiveData.
        // notifyPropertyChanged(4) tells observers of the binding itself that the variable
        // changed.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateLiveDataRegistration.
        // Slots 0 to 8 are navigation event, bounds rect, browseActionEnabled, offlineModeEnabled,
        // mapLoading, canDownloadOffline, title, webmapExpired and isOffline, with bits 0x1 to
        // 0x100 in that order. A true return makes the library request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownloadMapAreaNavigationEvent((MediatorLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelDownloadedAreaBoundsRect((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelBrowseActionEnabled((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelOfflineModeEnabled((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelMapLoading((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelCanDownloadOffline((MediatorLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelWebmapExpired((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelIsOffline((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 stands for the whole value changing, which is what a LiveData change reports. Any
     * other field id is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeViewModelDownloadMapAreaNavigationEvent(MediatorLiveData ViewModelDownloadMapAreaNavigationEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which the 0x602 mask uses to re-read the rect and reapply it to mapAreaView.
     */
    private boolean onChangeViewModelDownloadedAreaBoundsRect(LiveData ViewModelDownloadedAreaBoundsRect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrowseActionEnabled(MutableLiveData ViewModelBrowseActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls only inside the 0x60c mask, so a change here recomputes offlineLayout's
     * visibility alone.
     */
    private boolean onChangeViewModelOfflineModeEnabled(LiveData ViewModelOfflineModeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMapLoading(LiveData ViewModelMapLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanDownloadOffline(MediatorLiveData ViewModelCanDownloadOffline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 leads only to the subtitle text under mask 0x680.
     */
    private boolean onChangeViewModelWebmapExpired(LiveData ViewModelWebmapExpired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 touches masks 0x700, 0x740 and 0x744, so errorLayout, mapLayout and mapView
     * visibility are all recomputed.
     */
    private boolean onChangeViewModelIsOffline(MutableLiveData ViewModelIsOffline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and the field is zeroed under the lock, so a change that arrives
        // mid-pass sets a fresh bit and triggers another pass instead of being lost. Bits from
        // 0x800 upward are then ORed into the local copy to record which branch each condition
        // took; they never reach the field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel is read once for the whole pass. Every access null-checks it, so with no model
        // each slot is registered with null and every value falls back to null or false.
        DownloadMapAreaViewModel viewModel = this.viewModel;
        Drawable viewModelDownloadMapAreaNavigationEventGetValue = null;
        LiveData viewModelDownloadMapAreaNavigationEvent = null;
        Rect viewModelDownloadedAreaBoundsRectGetValue = null;
        LiveData viewModelDownloadedAreaBoundsRect = null;
        LiveData viewModelBrowseActionEnabled = null;
        Boolean viewModelBrowseActionEnabledGetValue = null;
        boolean safeUnboxViewModelBrowseActionEnabledGetValue = false;
        LiveData viewModelMapLoading = null;
        Boolean viewModelMapLoadingGetValue = null;
        boolean safeUnboxViewModelMapLoadingGetValue = false;
        int viewModelMapLoadingViewVISIBLEViewGONE = 0;
        LiveData viewModelCanDownloadOffline = null;
        Boolean viewModelCanDownloadOfflineGetValue = null;
        boolean safeUnboxViewModelCanDownloadOfflineGetValue = false;
        int viewModelCanDownloadOfflineViewVISIBLEViewGONE = 0;
        LiveData viewModelTitle = null;
        String viewModelTitleGetValue = null;
        boolean viewModelTitleViewModelTitleGetValueNotNull = false;
        boolean viewModelTitleViewModelTitleGetValueNull = false;
        int viewModelTitleViewModelTitleGetValueNullViewVISIBLEViewGONE = 0;
        LiveData viewModelWebmapExpired = null;
        Boolean viewModelWebmapExpiredGetValue = null;
        boolean safeUnboxViewModelWebmapExpiredGetValue = false;
        String loadMapErrorTitle = null;
        LiveData viewModelIsOffline = null;
        Boolean viewModelIsOfflineGetValue = null;
        boolean safeUnboxViewModelIsOfflineGetValue = false;
        int viewModelIsOfflineViewModelIsOfflineGetValueViewGONEViewVISIBLE = 0;
        int viewModelIsOfflineViewModelIsOfflineGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelIsOnline = false;
        boolean showMapView = false;
        int mapViewVisibility = 0;
        boolean showFab = false;
        int fabVisibility = 0;
        LiveData viewModelOfflineModeEnabled = null;
        Boolean viewModelOfflineModeEnabledGetValue = null;
        boolean viewModelOfflineModeDisabled = false;
        boolean hideOfflineLayout = false;
        int offlineLayoutVisibility = 0;

        // 0x7ff covers all eleven bits from 0x1 to 0x400; with none of them set, no LiveData is
        // read in this block.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is full refresh (0x400), new model (0x200) or a navigation-event change (0x1).
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.downloadMapAreaNavigationEvent
                        viewModelDownloadMapAreaNavigationEvent = viewModel.downloadMapAreaNavigationEvent;
                    }
                    // Moves slot 0's observer to the current LiveData. Passing null, when there is
                    // no model, stops observing.
                    updateLiveDataRegistration(0, viewModelDownloadMapAreaNavigationEvent);


                    // A null value is passed on to setImageDrawable later, which leaves fab with
                    // no image.
                    if (viewModelDownloadMapAreaNavigationEvent != null) {
                        // read viewModel.downloadMapAreaNavigationEvent.getValue()
                        viewModelDownloadMapAreaNavigationEventGetValue = (Drawable) viewModelDownloadMapAreaNavigationEvent.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadedAreaBoundsRect
                        viewModelDownloadedAreaBoundsRect = viewModel.downloadedAreaBoundsRect;
                    }
                    updateLiveDataRegistration(1, viewModelDownloadedAreaBoundsRect);


                    if (viewModelDownloadedAreaBoundsRect != null) {
                        // read viewModel.downloadedAreaBoundsRect.getValue()
                        viewModelDownloadedAreaBoundsRectGetValue = (Rect) viewModelDownloadedAreaBoundsRect.getValue();
                    }
            }
            // The mask 0x60c joins browseActionEnabled (0x4) and offlineModeEnabled (0x8), because
            // hideOfflineLayout depends on both. safeUnbox maps a null Boolean to false.
            if ((dirtyFlags & 0x60cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.browseActionEnabled
                        viewModelBrowseActionEnabled = viewModel.browseActionEnabled;
                    }
                    updateLiveDataRegistration(2, viewModelBrowseActionEnabled);


                    if (viewModelBrowseActionEnabled != null) {
                        // read viewModel.browseActionEnabled.getValue()
                        viewModelBrowseActionEnabledGetValue = (Boolean) viewModelBrowseActionEnabled.getValue();
                    }


                    // read safeUnbox(viewModel.browseActionEnabled.getValue())
                    safeUnboxViewModelBrowseActionEnabledGetValue = ViewDataBinding.safeUnbox(viewModelBrowseActionEnabledGetValue);
                // The branch bits keep the ternary lazy. When the value is true (0x1000000),
                // offlineModeEnabled is never read. When it is false (0x800000), the read at the
                // 0x800000 block runs.
                if((dirtyFlags & 0x60cL) != 0) {
                    if(safeUnboxViewModelBrowseActionEnabledGetValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // With mapLoading null or false the loading layout becomes GONE; only true shows it.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mapLoading
                        viewModelMapLoading = viewModel.mapLoading;
                    }
                    updateLiveDataRegistration(4, viewModelMapLoading);


                    if (viewModelMapLoading != null) {
                        // read viewModel.mapLoading.getValue()
                        viewModelMapLoadingGetValue = (Boolean) viewModelMapLoading.getValue();
                    }


                    // read safeUnbox(viewModel.mapLoading.getValue())
                    safeUnboxViewModelMapLoadingGetValue = ViewDataBinding.safeUnbox(viewModelMapLoadingGetValue);
                if((dirtyFlags & 0x610L) != 0) {
                    if(safeUnboxViewModelMapLoadingGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read safeUnbox(viewModel.mapLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelMapLoadingViewVISIBLEViewGONE = ((safeUnboxViewModelMapLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // canDownloadOffline decides whether mapAreaView is VISIBLE or GONE, with null treated
            // as false.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canDownloadOffline
                        viewModelCanDownloadOffline = viewModel.canDownloadOffline;
                    }
                    updateLiveDataRegistration(5, viewModelCanDownloadOffline);


                    if (viewModelCanDownloadOffline != null) {
                        // read viewModel.canDownloadOffline.getValue()
                        viewModelCanDownloadOfflineGetValue = (Boolean) viewModelCanDownloadOffline.getValue();
                    }


                    // read safeUnbox(viewModel.canDownloadOffline.getValue())
                    safeUnboxViewModelCanDownloadOfflineGetValue = ViewDataBinding.safeUnbox(viewModelCanDownloadOfflineGetValue);
                if((dirtyFlags & 0x620L) != 0) {
                    if(safeUnboxViewModelCanDownloadOfflineGetValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read safeUnbox(viewModel.canDownloadOffline.getValue()) ? View.VISIBLE : View.GONE
                    viewModelCanDownloadOfflineViewVISIBLEViewGONE = ((safeUnboxViewModelCanDownloadOfflineGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x744 joins title (0x40) with browseActionEnabled (0x4) and isOffline (0x100),
            // because showFab and showMapView each begin with the test title == null.
            if ((dirtyFlags & 0x744L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateLiveDataRegistration(6, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = (String) viewModelTitle.getValue();
                    }
                // Only title-related bits (0x640) reach the title text and secureErrorLayout, so a
                // browseActionEnabled change skips this part.
                if((dirtyFlags & 0x640L) != 0) {
                        // read viewModel.title.getValue()!=null
                        viewModelTitleViewModelTitleGetValueNotNull = (viewModelTitleGetValue) != (null);
                    if((dirtyFlags & 0x640L) != 0) {
                        if(viewModelTitleViewModelTitleGetValueNotNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read viewModel.title.getValue()!=null ? View.VISIBLE : View.GONE
                    viewModelTitleViewModelTitleGetValueNullViewVISIBLEViewGONE = (viewModelTitleViewModelTitleGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                }

                    // read viewModel.title.getValue()==null
                    viewModelTitleViewModelTitleGetValueNull = (viewModelTitleGetValue) == (null);
                // On a null title, bit 0x100000 sends the pass into the block that reads
                // browseActionEnabled for showFab. A non-null title sets 0x80000 and showFab is
                // false without that read.
                if((dirtyFlags & 0x644L) != 0) {
                    if(viewModelTitleViewModelTitleGetValueNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // On a null title, bit 0x10000000 sends the pass into the block that reads
                // isOffline for showMapView. Otherwise showMapView is false without it.
                if((dirtyFlags & 0x740L) != 0) {
                    if(viewModelTitleViewModelTitleGetValueNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // webmapExpired picks between two string resources, loaded through subtitleText's
            // Resources; null counts as not expired.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.webmapExpired
                        viewModelWebmapExpired = viewModel.webmapExpired;
                    }
                    updateLiveDataRegistration(7, viewModelWebmapExpired);


                    if (viewModelWebmapExpired != null) {
                        // read viewModel.webmapExpired.getValue()
                        viewModelWebmapExpiredGetValue = (Boolean) viewModelWebmapExpired.getValue();
                    }


                    // read safeUnbox(viewModel.webmapExpired.getValue())
                    safeUnboxViewModelWebmapExpiredGetValue = ViewDataBinding.safeUnbox(viewModelWebmapExpiredGetValue);
                if((dirtyFlags & 0x680L) != 0) {
                    if(safeUnboxViewModelWebmapExpiredGetValue) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read safeUnbox(viewModel.webmapExpired.getValue()) ? @string/load_map_expired_error_title : @string/load_map_error_title
                    loadMapErrorTitle = ((safeUnboxViewModelWebmapExpiredGetValue) ? (subtitleText.getResources().getString(com.esri.fieldmaps.R.string.load_map_expired_error_title)) : (subtitleText.getResources().getString(com.esri.fieldmaps.R.string.load_map_error_title)));
            }
            // isOffline drives two opposite visibilities. True shows errorLayout and hides
            // mapLayout; false or null does the reverse.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isOffline
                        viewModelIsOffline = viewModel.isOffline;
                    }
                    updateLiveDataRegistration(8, viewModelIsOffline);


                    if (viewModelIsOffline != null) {
                        // read viewModel.isOffline.getValue()
                        viewModelIsOfflineGetValue = (Boolean) viewModelIsOffline.getValue();
                    }


                    // read safeUnbox(viewModel.isOffline.getValue())
                    safeUnboxViewModelIsOfflineGetValue = ViewDataBinding.safeUnbox(viewModelIsOfflineGetValue);
                if((dirtyFlags & 0x700L) != 0) {
                    if(safeUnboxViewModelIsOfflineGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read safeUnbox(viewModel.isOffline.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsOfflineViewModelIsOfflineGetValueViewGONEViewVISIBLE = ((safeUnboxViewModelIsOfflineGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read safeUnbox(viewModel.isOffline.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsOfflineViewModelIsOfflineGetValueViewVISIBLEViewGONE = ((safeUnboxViewModelIsOfflineGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Handles a pass where title changed but 0x60c was not set. Example: only bit 0x40 set and
        // title null; browseActionEnabled was not read above, yet showFab needs it, so it is read
        // here.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.browseActionEnabled
                    viewModelBrowseActionEnabled = viewModel.browseActionEnabled;
                }
                updateLiveDataRegistration(2, viewModelBrowseActionEnabled);


                if (viewModelBrowseActionEnabled != null) {
                    // read viewModel.browseActionEnabled.getValue()
                    viewModelBrowseActionEnabledGetValue = (Boolean) viewModelBrowseActionEnabled.getValue();
                }


                // read safeUnbox(viewModel.browseActionEnabled.getValue())
                safeUnboxViewModelBrowseActionEnabledGetValue = ViewDataBinding.safeUnbox(viewModelBrowseActionEnabledGetValue);
            if((dirtyFlags & 0x60cL) != 0) {
                if(safeUnboxViewModelBrowseActionEnabledGetValue) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // Same idea for isOffline when showMapView needs it. viewModelIsOnline is set only in this
        // block, so with a non-null title it stays false, which matches showMapView being false in
        // that case.
        if ((dirtyFlags & 0x10000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isOffline
                    viewModelIsOffline = viewModel.isOffline;
                }
                updateLiveDataRegistration(8, viewModelIsOffline);


                if (viewModelIsOffline != null) {
                    // read viewModel.isOffline.getValue()
                    viewModelIsOfflineGetValue = (Boolean) viewModelIsOffline.getValue();
                }


                // read safeUnbox(viewModel.isOffline.getValue())
                safeUnboxViewModelIsOfflineGetValue = ViewDataBinding.safeUnbox(viewModelIsOfflineGetValue);
            if((dirtyFlags & 0x700L) != 0) {
                if(safeUnboxViewModelIsOfflineGetValue) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000000L;
                }
            }

                // read !safeUnbox(viewModel.isOffline.getValue())
                viewModelIsOnline = !safeUnboxViewModelIsOfflineGetValue;
        }
        // The fab shows only when title is null and browseActionEnabled is true. Example: title
        // null and browse true gives VISIBLE; title "A" gives GONE whatever browse is.
        if ((dirtyFlags & 0x644L) != 0) {

                // read viewModel.title.getValue()==null ? safeUnbox(viewModel.browseActionEnabled.getValue()) : false
                showFab = ((viewModelTitleViewModelTitleGetValueNull) ? (safeUnboxViewModelBrowseActionEnabledGetValue) : (false));
            if((dirtyFlags & 0x644L) != 0) {
                if(showFab) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                fabVisibility = ((showFab) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The map view shows only when title is null and the app is online. Example: title null
        // and isOffline null, so safeUnbox gives false, online is true, and the result is VISIBLE.
        if ((dirtyFlags & 0x740L) != 0) {

                // read viewModel.title.getValue()==null ? !safeUnbox(viewModel.isOffline.getValue()) : false
                showMapView = ((viewModelTitleViewModelTitleGetValueNull) ? (viewModelIsOnline) : (false));
            if((dirtyFlags & 0x740L) != 0) {
                if(showMapView) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }

                mapViewVisibility = ((showMapView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached only when browseActionEnabled was false, as recorded by bit 0x800000. Slot 3 is
        // registered only here, so offlineModeEnabled is observed only while that branch is taken.
        if ((dirtyFlags & 0x800000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.offlineModeEnabled
                    viewModelOfflineModeEnabled = viewModel.offlineModeEnabled;
                }
                updateLiveDataRegistration(3, viewModelOfflineModeEnabled);


                if (viewModelOfflineModeEnabled != null) {
                    // read viewModel.offlineModeEnabled.getValue()
                    viewModelOfflineModeEnabledGetValue = (Boolean) viewModelOfflineModeEnabled.getValue();
                }


                // read !safeUnbox(viewModel.offlineModeEnabled.getValue())
                viewModelOfflineModeDisabled = !ViewDataBinding.safeUnbox(viewModelOfflineModeEnabledGetValue);
        }
        // Example: browse false and offlineModeEnabled true give disabled false, so hide is false
        // and offlineLayout is VISIBLE. browse true always hides it.
        if ((dirtyFlags & 0x60cL) != 0) {

                // read safeUnbox(viewModel.browseActionEnabled.getValue()) ? true : !safeUnbox(viewModel.offlineModeEnabled.getValue())
                hideOfflineLayout = ((safeUnboxViewModelBrowseActionEnabledGetValue) ? (true) : (viewModelOfflineModeDisabled));
            if((dirtyFlags & 0x60cL) != 0) {
                if(hideOfflineLayout) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                offlineLayoutVisibility = ((hideOfflineLayout) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // One-time wiring, run only under 0x400 (construction or invalidateAll). Setting a new
        // view model alone (0x200) does not repeat it. The compass is linked to mapView, the three
        // click listeners are attached, and window insets are applied.
        if ((dirtyFlags & 0x400L) != 0) {

            this.compassButton.setMapView(mapView);
            this.actionButton.setOnClickListener(onClickListener3);
            this.fab.setOnClickListener(onClickListener1);
            ViewBindingAdapters.applyWindowInsets(this.toolbar, true, false);
            ViewBindingAdapters.applyWindowInsets(this.rootLayout, false, true);
            this.secondaryButton.setOnClickListener(onClickListener2);
        }
        // Each view is written under the same mask that guarded the computation of its value, so
        // views whose inputs did not change keep their state.
        if ((dirtyFlags & 0x601L) != 0) {

            this.fab.setImageDrawable(viewModelDownloadMapAreaNavigationEventGetValue);
        }
        if ((dirtyFlags & 0x644L) != 0) {

            this.fab.setVisibility(fabVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The androidx TextViewBindingAdapter compares the new text with the current text and
            // skips the set when they are equal.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
            this.secureErrorLayout.setVisibility(viewModelTitleViewModelTitleGetValueNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, loadMapErrorTitle);
        }
        if ((dirtyFlags & 0x740L) != 0) {

            // Mask 0x740 recomputes this on title, isOffline or a full refresh, but not on a
            // browseActionEnabled change.
            this.mapView.setVisibility(mapViewVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.loadingLayout.setVisibility(viewModelMapLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.errorLayout.setVisibility(viewModelIsOfflineViewModelIsOfflineGetValueViewVISIBLEViewGONE);
            this.mapLayout.setVisibility(viewModelIsOfflineViewModelIsOfflineGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.mapAreaView.setVisibility(viewModelCanDownloadOfflineViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The rect is null when the LiveData has no value or there is no view model; it is
            // passed through as is.
            this.mapAreaView.setConstrainingRect(viewModelDownloadedAreaBoundsRectGetValue);
        }
        if ((dirtyFlags & 0x60cL) != 0) {

            this.offlineLayout.setVisibility(offlineLayoutVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(@SuppressWarnings("all") android.view.View callbackArg, int viewId) {
        // The ids come from the listeners built in the constructor: 1 is fab, 2 is secondaryButton
        // and 3 is actionButton. A click while no view model is set does nothing.
        app.browse3.DownloadMapAreaViewModel viewModel = this.viewModel;
            boolean viewModelLJavaLangObjectNull = false;



        // viewModel != null
        viewModelLJavaLangObjectNull = (viewModel) != (null);
        if (viewModelLJavaLangObjectNull) {

            switch(viewId) {
                case 1: {
                    if (viewModel != null) {
                        // GpsToolClickContinuation is handed to CoroutineLauncher inside the view
                        // model's viewModelScope, which is tied to the view model's lifetime. The
                        // offline current-location event is tracked once that call returns.
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new GpsToolClickContinuation(viewModel, null), 3);
                        OfflineEvent.OfflineAreaCurrentLocation.track();
                    }
                    break;
                }
                case 2: {
                    if (viewModel != null) {
                        viewModel.onLoadingButtonClick();
                    }
                    break;
                }
                case 3: {
                    if (viewModel != null) {
                        // Boolean.FALSE is passed to isOffline's k before retryLoad is called, in
                        // that order.
                        viewModel.isOffline.k(Boolean.FALSE);
                        viewModel.retryLoad();
                    }
                    break;
                }
            }
        }
    }

}
