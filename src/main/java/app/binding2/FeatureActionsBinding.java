/*
 * Binds a RelatedElementsViewModel to a related-records panel: a title shown both as plain text
 * and as a frame sequence, a subtitle hidden when null, an add button whose visibility and label
 * follow LiveData, a progress bar tied to isBusy, and a fixed empty-state text. Six LiveData
 * sources raise bits 1 to 32 via onFieldChange, bindViewModel raises 64 and invalidateAll raises
 * 128; executeBindings consumes them and updates only the affected views. Two ClickAdapters route
 * clicks to onItemClick, which either adds a related record or zooms the map to the nearest
 * feature that has geometry.
 */
package app.binding2;

import app.callback.ClickAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewBindingAdapters;
import app.insets.EdgeToEdgeHelp;
import app.map.MapNavigationMode;
import app.popup.PopupHistory;
import app.relatedrecords.FeatureTarget;
import app.relatedrecords.RelatedElementsViewModel;
import app.ui.TextFrameSequence;


import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FeatureActionsBinding extends AbstractPlaylistBinding implements ClickAdapter.ClickCallback {

    /**
     * Maps closeButton, separator and relatedRecyclerView to slots 8, 9 and 10 of the eleven-slot
     * array; slots 0 to 7 are found by layout tags.
     */
    public static final SparseIntArray VIEW_ID_VALUES = new SparseIntArray();

    /**
     * Pending-work bits: LiveData slots 0 to 5 (summaryLiveData, emptyMessageText, canAddRecord,
     * addTitle, resultState, isBusy) raise bits 1, 2, 4, 8, 16 and 32; 64 marks a new view model
     * and 128 a full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * Shows emptyMessageText and is hidden whenever that value is null.
     */
    public final TextView subtitleView;

    /**
     * Attached to mPrimaryButton; its source id 2 picks the add-record branch of onItemClick.
     */
    public final ClickAdapter detailsClickListener;

    /**
     * Attached to mTertiaryButton; source id 1 picks the zoom branch.
     */
    public final ClickAdapter zoomClickListener;

    static {
        VIEW_ID_VALUES.put(R.id.closeButton, 8);
        VIEW_ID_VALUES.put(R.id.separator, 9);
        VIEW_ID_VALUES.put(R.id.relatedRecyclerView, 10);
    }

    public FeatureActionsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, VIEW_ID_VALUES));
    }

    private FeatureActionsBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, (MaterialButton) objects[5], (MaterialButton) objects[8], (MaterialButton) objects[2], (ConstraintLayout) objects[1], (MaterialTextView) objects[3], (ProgressBar) objects[7], (RecyclerView) objects[10], (View) objects[9], (MaterialTextView) objects[4]);
        this.mPrimaryButton.setTag(null);
        this.mTertiaryButton.setTag(null);
        this.mRootLayout.setTag(null);
        this.mTitleText.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.subtitleView = (TextView) objects[6];
        this.subtitleView.setTag(null);
        this.mProgressBar.setTag(null);
        this.mEmptyText.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        this.detailsClickListener = new ClickAdapter(this, 2);
        this.zoomClickListener = new ClickAdapter(this, 1);
        // Starts with bit 128 alone, which every mask in executeBindings includes, so the first
        // pass writes every view and attaches listeners even before a view model is set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        // Read and cleared atomically; bits raised while the pass runs are kept for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RelatedElementsViewModel viewModel = this.mViewModel;
        TextFrameSequence titleFrames;
        int subtitleVisibility;
        String emptyText;
        String buttonText;
        CharSequence title;
        String subtitle;
        int buttonVisibility;
        int progressVisibility;
        // Each source is re-read only when its own bit, 64 or 128 is set: 193 = 1|64|128 for the
        // title frames, 194 for the subtitle, 196 for button visibility, 200 for button text, 208
        // for the title and 224 for the busy flag.
        if ((dirty & 255L) != 0L) {
            if ((dirty & 193L) != 0L) {
                LiveData<TextFrameSequence> titleFramesData;
                if (viewModel != null) {
                    titleFramesData = viewModel.summaryLiveData;
                } else {
                    titleFramesData = null;
                }
                // Moves slot 0's observer to the current model's LiveData, or drops it when the
                // model is null, so an old model's emissions stop raising bits.
                updateLiveDataRegistration(0, titleFramesData);
                if (titleFramesData != null) {
                    titleFrames = titleFramesData.getValue();
                } else {
                    titleFrames = null;
                }
            } else {
                titleFrames = null;
            }
            long subtitleBits = dirty & 194L;
            // Progress defaults to GONE (8) and turns VISIBLE (0) only when isBusy is true.
            progressVisibility = 8;
            if (subtitleBits != 0L) {
                LiveData<String> subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.emptyMessageText;
                } else {
                    subtitleData = null;
                }
                boolean subtitleMissing = true;
                updateLiveDataRegistration(1, subtitleData);
                if (subtitleData != null) {
                    subtitle = subtitleData.getValue();
                } else {
                    subtitle = null;
                }
                // A null value hides the subtitle with GONE (8); any non-null value shows it with
                // VISIBLE (0).
                if (subtitle != null) {
                    subtitleMissing = false;
                }
                if (subtitleBits != 0L) {
                    dirty |= subtitleMissing ? 8192L : 4096L;
                }
                if (subtitleMissing) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitle = null;
                subtitleVisibility = 0;
            }
            // relatedKeyField is a plain field, not LiveData, so it reaches mEmptyText only when
            // bit 64 or 128 is set; changing it alone does not update the view until the next such
            // rebind.
            emptyText = (dirty & 192L) != 0L && viewModel != null ? viewModel.relatedKeyField : null;
            long buttonBits = dirty & 196L;
            if (buttonBits != 0L) {
                LiveData<Boolean> buttonVisibleData;
                if (viewModel != null) {
                    buttonVisibleData = viewModel.canAddRecord;
                } else {
                    buttonVisibleData = null;
                }
                updateLiveDataRegistration(2, buttonVisibleData);
                // safeUnbox maps a null Boolean to false, so the add button stays GONE until
                // canAddRecord emits true, and also while there is no view model.
                boolean buttonVisible = ViewDataBinding.safeUnbox(buttonVisibleData != null ? buttonVisibleData.getValue() : null);
                if (buttonBits != 0L) {
                    dirty |= buttonVisible ? 2048L : 1024L;
                }
                if (!buttonVisible) {
                    buttonVisibility = 8;
                } else {
                    buttonVisibility = 0;
                }
            } else {
                buttonVisibility = 0;
            }
            if ((dirty & 200L) != 0L) {
                LiveData<String> buttonTextData;
                if (viewModel != null) {
                    buttonTextData = viewModel.addTitle;
                } else {
                    buttonTextData = null;
                }
                updateLiveDataRegistration(3, buttonTextData);
                if (buttonTextData != null) {
                    buttonText = buttonTextData.getValue();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            if ((dirty & 208L) != 0L) {
                LiveData<CharSequence> titleData;
                if (viewModel != null) {
                    titleData = viewModel.resultState;
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            long progressBits = dirty & 224L;
            if (progressBits != 0L) {
                LiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.isBusy;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(5, loadingData);
                // Likewise, a null isBusy counts as false and leaves the progress bar GONE.
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if (progressBits != 0L) {
                    dirty |= loading ? 512L : 256L;
                }
                if (loading) {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
            titleFrames = null;
            buttonVisibility = 0;
            subtitleVisibility = 0;
            subtitle = null;
            buttonText = null;
            title = null;
            emptyText = null;
        }
        if ((dirty & 196L) != 0L) {
            this.mPrimaryButton.setVisibility(buttonVisibility);
        }
        // The click listeners and the EdgeToEdgeHelp call depend on no LiveData, so they run only
        // on a full rebind, not on each data change.
        if ((dirty & 128L) != 0L) {
            this.mPrimaryButton.setOnClickListener(this.detailsClickListener);
            this.mTertiaryButton.setOnClickListener(this.zoomClickListener);
            EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(this.mRootLayout, this.mRecyclerView);
        }
        if ((dirty & 200L) != 0L) {
            TextViewBindingAdapter.setText(this.mPrimaryButton, buttonText);
        }
        // mTitleText gets resultState as plain text and summaryLiveData as a frame sequence; when
        // both are dirty, the text is written before the frames.
        if ((dirty & 208L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleText, title);
        }
        if ((dirty & 193L) != 0L) {
            ViewBindingAdapters.setCharSequenceAnimator(this.mTitleText, titleFrames);
        }
        if ((dirty & 194L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirty & 224L) != 0L) {
            this.mProgressBar.setVisibility(progressVisibility);
        }
        if ((dirty & 192L) != 0L) {
            TextViewBindingAdapter.setText(this.mEmptyText, emptyText);
        }
    }

    @Override // callback.ClickHandler.ClickCallback
    public void onItemClick(View view, int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                RelatedElementsViewModel relatedElementsViewModel = this.mViewModel;
                if (relatedElementsViewModel != null) {
                    // Nothing is added until selectedRecord holds a target; its feature and
                    // relationship, the allowEdit flag and popupHost are then passed to the
                    // navigator.
                    FeatureTarget target = relatedElementsViewModel.selectedRecord.getValue();
                    if (target != null) {
                        boolean editMode = relatedElementsViewModel.allowEdit;
                        RelatedElementsViewModel.Navigator navigator = relatedElementsViewModel.actions;
                        PopupHistory popupHistory = relatedElementsViewModel.popupHost;
                        navigator.addRelatedRecord(target.feature, target.relationship, editMode, popupHistory);
                    }
                }
            }
        } else {
            RelatedElementsViewModel relatedElementsViewModel = this.mViewModel;
            if (relatedElementsViewModel != null) {
                // Starts from the navigated feature; if its table has geometry, that feature is
                // zoomed to without consulting the history.
                ArcGISFeature feature = relatedElementsViewModel.navigation.getFeature();
                if (!feature.getFeatureTable().hasGeometry()) {
                    // Walk back through the popup history to the nearest feature that has a geometry.
                    PopupHistory popupHistory = relatedElementsViewModel.popupHost;
                    // popupHost's own popup is not examined, because each pass first steps to
                    // previousPopup. With host A, previous B whose table lacks geometry, and
                    // before it C whose table has geometry, the loop rejects B and stops on C.
                    // Entries whose geoElement is not an ArcGISFeature are skipped; when the chain
                    // ends, feature stays null and the next pass breaks out.
                    do {
                        feature = null;
                        if (popupHistory == null) {
                            break;
                        }
                        popupHistory = popupHistory.previousPopup;
                        Popup popup;
                        GeoElement geoElement;
                        if (popupHistory != null && (popup = popupHistory.popup) != null) {
                            geoElement = popup.getGeoElement();
                        } else {
                            geoElement = null;
                        }
                        if (geoElement instanceof ArcGISFeature) {
                            feature = (ArcGISFeature) geoElement;
                        }
                    } while (feature == null || !feature.getFeatureTable().hasGeometry());
                }
                // Null means no feature with geometry was found anywhere in the history, so no
                // zoom is requested.
                if (feature != null) {
                    MapNavigationMode mapAction = MapNavigationMode.ZoomTo;
                    relatedElementsViewModel.actions.showFeature(feature, mapAction);
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId == 2) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (localFieldId == 3) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (localFieldId == 4) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (localFieldId != 5) {
            return false;
        } else {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Discards any finer bits, since 128 alone already selects every branch of
            // executeBindings.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (4 != variableId) {
            return false;
        }
        bindViewModel((RelatedElementsViewModel) variable);
        return true;
    }

    @Override // app.binding2.AbstractPlaylistBinding
    public void bindViewModel(RelatedElementsViewModel relatedElementsViewModel) {
        this.mViewModel = relatedElementsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
