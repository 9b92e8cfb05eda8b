/*
 * Binds a popup sheet's view model to its header views, and sends a click on the secondary button
 * to select a map element. LiveData changes set bits in dirtyFlags through onFieldChange.
 * executeBindings takes and clears those bits, reads only the LiveData whose bits are set, and
 * writes only the views that depend on them. The view model is shared state. It is read during
 * binding and again when the click handler runs, so setViewModel must come before either can do
 * anything.
 */
package app.binding2;

import app.callback.ClickAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.popup.expression.PopupExpressionManager;
import app.ui.ViewBindingAdapters;
import app.map.MapNavigationMode;
import app.map.MapViewModel;
import app.popup.PopupContainerViewModel;
import app.popup.PopupHistory;
import app.ui.TextFrameSequence;
import app.editing.CoroutineLauncher;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupManager;
import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

public final class PopupSheetBinding extends DialogBaseBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 5 to 8 are found by id; the
     * lower slots come from the layout's binding tags.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.header, 5);
        viewIndexMap.put(R.id.headerNoTabs, 6);
        viewIndexMap.put(R.id.closeButton, 7);
        viewIndexMap.put(R.id.tabFragmentContainerView, 8);
    }
    /**
     * A single listener on the secondary button. It calls back into onItemClick with source id 1.
     */
    public final ClickAdapter clickListener;
    /**
     * One bit per observed source: 1, 2, 4, 8, 16, 32, 64 and 128 for the LiveData slots. 256
     * means the view model was replaced and 512 means a full rebind.
     */
    public long dirtyFlags;

    public PopupSheetBinding(DataBindingComponent dataBindingComponent, View view) {
        // Nine views are collected in one pass over the hierarchy.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewIndexMap));
    }

    private PopupSheetBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (MaterialButton) objArr[7], (ConstraintLayout) objArr[0], (MaterialTextView) objArr[2], (ConstraintLayout) objArr[5], (MaterialTextView) objArr[3], (MaterialButton) objArr[1], (MaterialTextView) objArr[4]);
        dirtyFlags = -1;
        // Clears the layout tags that were only used to find these views, so they are not mistaken
        // for binding data later.
        contentLayout.setTag(null);
        titleView.setTag(null);
        footerText.setTag(null);
        secondaryButton.setTag(null);
        messageText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new ClickAdapter(this, 1);
        // Overwrites the constructor's -1 with 512, so the first pass runs every group and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int findLastIndexOf, Object obj, int i) {
        switch (findLastIndexOf) {
            case 0:
                return onChangeViewModelRelatedStatusData((LiveData) obj, i);
            case 1:
                return onChangeViewModelImageStateData((LiveData) obj, i);
            case 2:
                return onChangeViewModelCompassTextData((LiveData) obj, i);
            case 3:
                return onChangeViewModelPopupImageImageViewModelImageData((LiveData) obj, i);
            case 4:
                return onChangeViewModelSubtitle((androidx.lifecycle.MediatorLiveData) obj, i);
            case 5:
                return onChangeViewModelBearingEnabled((androidx.lifecycle.MutableLiveData) obj, i);
            case 6:
                return onChangeViewModelTitle((androidx.lifecycle.MediatorLiveData) obj, i);
            case 7:
                return onChangeViewModelPopupImage((LiveData) obj, i);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int findLastIndexOf, Object obj) {
        // Only variable id 4 (the view model) is accepted. Any other id returns false so a caller
        // can tell it was not handled.
        if (4 != findLastIndexOf) {
            return false;
        }
        setViewModel((PopupContainerViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(PopupContainerViewModel popupContainerViewModel) {
        viewModel = popupContainerViewModel;
        synchronized (this) {
            // Bit 256 is part of every group mask, so a new view model refreshes every view on the
            // next pass.
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long findLastIndexOf;
        Drawable i = null;
        int visibility;
        CharSequence findLastIndexOf2;
        int i2;
        CharSequence findLastIndexOf3;
        String findLastIndexOf4;
        TextFrameSequence findLastIndexOf6;
        TextFrameSequence findLastIndexOf7;
        synchronized (this) {
            // Takes and clears the flags under the lock. A change that arrives while bindings run
            // sets a fresh bit and asks for another pass instead of being lost.
            findLastIndexOf = dirtyFlags;
            dirtyFlags = 0L;
        }
        PopupContainerViewModel popupContainerViewModel = viewModel;
        // 1023 covers bits 1 through 512. If none of them are set, the else branch resets the
        // locals and no view is written below.
        if ((1023 & findLastIndexOf) != 0) {
            // 769 is 512 | 256 | 1. The group runs on a full rebind, on a new view model, or when
            // the getImageState LiveData changes.
            if ((findLastIndexOf & 769) != 0) {
                LiveData relatedStatusData = popupContainerViewModel != null ? popupContainerViewModel.getImageState() : null;
                // Registering again on each pass moves the observer in slot 0 onto the current
                // view model's LiveData.
                updateLiveDataRegistration(0, relatedStatusData);
                findLastIndexOf6 = relatedStatusData != null ? (TextFrameSequence) relatedStatusData.getValue() : null;
            } else {
                findLastIndexOf6 = null;
            }
            // 770 is 512 | 256 | 2, for the getRelatedStatus LiveData in slot 1.
            if ((findLastIndexOf & 770) != 0) {
                LiveData imageStateData = popupContainerViewModel != null ? popupContainerViewModel.getRelatedStatus() : null;
                updateLiveDataRegistration(1, imageStateData);
                findLastIndexOf7 = imageStateData != null ? (TextFrameSequence) imageStateData.getValue() : null;
            } else {
                findLastIndexOf7 = null;
            }
            // 772 is 512 | 256 | 4. The compass text is later written into titleView.
            if ((findLastIndexOf & 772) != 0) {
                LiveData compassTextData = popupContainerViewModel != null ? popupContainerViewModel.getCompassText() : null;
                updateLiveDataRegistration(2, compassTextData);
                if (compassTextData != null) {
                    findLastIndexOf4 = (String) compassTextData.getValue();
                } else {
                    findLastIndexOf4 = null;
                }
            } else {
                findLastIndexOf4 = null;
            }
            // 784 is 512 | 256 | 16. The subtitle is later written into messageText.
            if ((findLastIndexOf & 784) != 0) {
                LiveData subtitle = popupContainerViewModel != null ? popupContainerViewModel.getSubtitle() : null;
                updateLiveDataRegistration(4, subtitle);
                if (subtitle != null) {
                    findLastIndexOf3 = (CharSequence) subtitle.getValue();
                } else {
                    findLastIndexOf3 = null;
                }
            } else {
                findLastIndexOf3 = null;
            }
            // 800 is 512 | 256 | 32, for the bearing flag that sets titleView's text color.
            long bearingFlags = findLastIndexOf & 800;
            if (bearingFlags != 0) {
                LiveData bearingEnabled = popupContainerViewModel != null ? popupContainerViewModel.getBearingEnabled() : null;
                updateLiveDataRegistration(5, bearingEnabled);
                // safeUnbox turns a null or missing value into false, which picks the
                // medium-emphasis color.
                boolean findLastIndexOf8 = ViewDataBinding.safeUnbox(bearingEnabled != null ? (Boolean) bearingEnabled.getValue() : null);
                if (bearingFlags != 0) {
                    findLastIndexOf |= findLastIndexOf8 ? 2048 : 1024;
                }
                i2 = findLastIndexOf8 ? getColorFromResource(titleView, R.color.color_compass) : getColorFromResource(titleView, R.color.color_medium_emphasis);
            } else {
                i2 = 0;
            }
            // 832 is 512 | 256 | 64. The title feeds both the text and the visibility of
            // footerText.
            long titleFlags = findLastIndexOf & 832;
            if (titleFlags != 0) {
                LiveData title = popupContainerViewModel != null ? popupContainerViewModel.getTitle() : null;
                updateLiveDataRegistration(6, title);
                if (title != null) {
                    findLastIndexOf2 = (CharSequence) title.getValue();
                } else {
                    findLastIndexOf2 = null;
                }
                boolean empty = TextUtils.isEmpty(findLastIndexOf2);
                if (titleFlags != 0) {
                    findLastIndexOf |= empty ? 8192 : 4096;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. A null or "" title hides footerText, and
                // any other title shows it.
                visibility = empty ? 8 : 0;
            } else {
                findLastIndexOf2 = null;
                visibility = 0;
            }
            // 904 is 512 | 256 | 128 | 8. The image is a LiveData holding another
            // LiveData<Drawable>. The outer one is observed in slot 7 and the inner one in slot 3,
            // so a new inner LiveData and a new drawable both refresh the icon.
            if ((findLastIndexOf & 904) != 0) {
                LiveData popupImage = popupContainerViewModel != null ? popupContainerViewModel.getPopupImage() : null;
                updateLiveDataRegistration(7, popupImage);
                LiveData d = popupImage != null ? (LiveData) popupImage.getValue() : null;
                updateLiveDataRegistration(3, d);
                if (d != null) {
                    // The icon stays null when there is no view model or no inner LiveData, so
                    // setIcon clears the button's icon.
                    i = (Drawable) d.getValue();
                }
            }
        } else {
            findLastIndexOf6 = null;
            i = null;
            findLastIndexOf7 = null;
            findLastIndexOf4 = null;
            findLastIndexOf3 = null;
            findLastIndexOf2 = null;
            visibility = 0;
            i2 = 0;
        }
        if ((findLastIndexOf & 772) != 0) {
            // Each write below uses the same mask as its read above. A view is only written when
            // its source or the view model changed.
            TextViewBindingAdapter.setText(titleView, findLastIndexOf4);
        }
        if ((findLastIndexOf & 800) != 0) {
            titleView.setTextColor(i2);
        }
        if ((findLastIndexOf & 832) != 0) {
            TextViewBindingAdapter.setText(footerText, findLastIndexOf2);
            footerText.setVisibility(visibility);
        }
        if ((findLastIndexOf & 769) != 0) {
            // footerText gets static text from the title and also an animated sequence from
            // getImageState. The two are refreshed independently.
            ViewBindingAdapters.setCharSequenceAnimator(footerText, findLastIndexOf6);
        }
        // Only a full rebind (512) attaches the listener. A new view model does not need it again,
        // because onItemClick reads viewModel when the click happens.
        if ((findLastIndexOf & 512) != 0) {
            secondaryButton.setOnClickListener(clickListener);
        }
        if ((findLastIndexOf & 904) != 0) {
            secondaryButton.setIcon(i);
        }
        if ((784 & findLastIndexOf) != 0) {
            TextViewBindingAdapter.setText(messageText, findLastIndexOf3);
        }
        if ((findLastIndexOf & 770) != 0) {
            ViewBindingAdapters.setCharSequenceAnimator(messageText, findLastIndexOf7);
        }
    }

    private boolean onChangeViewModelRelatedStatusData(LiveData<TextFrameSequence> liveData, int i) {
        // Only field id 0, a change of the whole LiveData value, marks the slot dirty. Other ids
        // are reported as not handled.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelImageStateData(LiveData<TextFrameSequence> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelCompassTextData(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MediatorLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelBearingEnabled(androidx.lifecycle.MutableLiveData observableState, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MediatorLiveData observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelPopupImage(LiveData<LiveData<Drawable>> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeViewModelPopupImageImageViewModelImageData(LiveData<Drawable> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 512, which every group mask includes, so the next
            // pass refreshes everything.
            dirtyFlags = 512L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void onItemClick(View view, int i) {
        PopupContainerViewModel popupContainerViewModel = viewModel;
        if (popupContainerViewModel != null) {
            PopupExpressionManager expressionManager = (PopupExpressionManager) popupContainerViewModel.getPopupData().getValue();
            GeoElement element = null;
            PopupManager popupManager;
            Popup popup;
            GeoElement geoElement;
            if (expressionManager != null && (popupManager = expressionManager.getPopupManager()) != null && (popup = popupManager.getPopup()) != null) {
                geoElement = popup.getGeoElement();
            } else {
                geoElement = null;
            }
            if (geoElement != null) {
                findFeature: {
                    if (geoElement instanceof ArcGISFeature
                            && !((ArcGISFeature) geoElement).getFeatureTable().hasGeometry()) {
                        // Walk back through the popup history to the nearest feature that has geometry.
                        PopupHistory popupHistory = popupContainerViewModel.getPopupSelection();
                        // Throws if getPopupSelection returned null. The loop's null check can
                        // therefore only stop the walk once the chain has been followed past its
                        // start.
                        Intrinsics.checkNotNullParameter(popupHistory, "<this>");
                        ArcGISFeature feature;
                        do {
                            if (popupHistory == null) {
                                // The history ran out without finding a feature that has geometry.
                                // element stays null, so nothing is checked or selected.
                                break findFeature;
                            }
                            // Steps back one entry at a time. For example, if the current popup
                            // shows a row without geometry and the entry before it shows a point
                            // feature, the loop stops there and that feature is selected.
                            popupHistory = popupHistory.previousPopup;
                            Popup previousPopup;
                            GeoElement previousElement;
                            if (popupHistory != null && (previousPopup = popupHistory.popup) != null) {
                                previousElement = previousPopup.getGeoElement();
                            } else {
                                previousElement = null;
                            }
                            if (previousElement instanceof ArcGISFeature) {
                                feature = (ArcGISFeature) previousElement;
                            } else {
                                feature = null;
                            }
                        } while (feature == null || !feature.getFeatureTable().hasGeometry());
                        element = feature;
                    } else {
                        element = geoElement;
                    }
                }
                // An element with no geometry skips the bounds check and is still selected below.
                Geometry geometry = element != null ? element.getGeometry() : null;
                if (geometry != null) {
                    MapViewModel mapViewModel = popupContainerViewModel.getDataSource();
                    if (!mapViewModel.isWithinMap(geometry)) {
                        // Geometry outside the map raises the view model's outside-map event and
                        // stops, so no selection or zoom happens.
                        CoroutineLauncher.trigger(mapViewModel.getOutsideMapEvent());
                        return;
                    }
                }
                if (element != null) {
                    MapNavigationMode zoomTo = MapNavigationMode.ZoomTo;
                    // ZoomTo asks the selection callback to move the map to the chosen element.
                    popupContainerViewModel.getCallbacks().selectElement(element, zoomTo);
                }
            }
        }
    }
}
