/*
 * Binds a SoldaNiaResultsViewModel to a results panel. An error-message LiveData fills and shows
 * the status text, and a result-availability LiveData shows or hides the tabs. A title frame
 * sequence animates the title, a summary LiveData fills the subtitle, and a loading LiveData
 * drives the progress bar. setViewModel and onFieldChange raise bits in dirtyFlags, and
 * invalidateAll raises the full-rebind bit. executeBindings snapshots the mask, recomputes only
 * the overlapping sections and writes only the views they feed. A full rebind also applies
 * edge-to-edge insets to the container and the results list.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewBindingAdapters;
import app.insets.EdgeToEdgeHelp;
import com.esri.fieldmaps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.TextFrameSequence;
import popupui.soldania.SoldaNiaResultsViewModel;

public final class FeaturesPanelBinding extends ScreenBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // These five views are found by id, so their slots 7 to 11 come after the tagged views in
        // slots 0 to 6.
        viewIdIndex.put(R.id.closeButton, 7);
        viewIdIndex.put(R.id.features_tab, 8);
        viewIdIndex.put(R.id.functions_tab, 9);
        viewIdIndex.put(R.id.separator, 10);
        viewIdIndex.put(R.id.resultsRecyclerView, 11);
    }

    public FeaturesPanelBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndex));
    }

    private FeaturesPanelBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots 0 to 6 are the tagged views, and each has its tag cleared below. Slots 7, 10 and
        // 11 are filled by id and are passed through unchanged.
        super(bindingComponent, root, (MaterialButton) bindings[7], (TextView) bindings[6],
                (ConstraintLayout) bindings[1], (ProgressBar) bindings[5], (RecyclerView) bindings[11],
                (View) bindings[10], (MaterialTextView) bindings[3], (TabLayout) bindings[4],
                (MaterialTextView) bindings[2]);
        this.statusText.setTag(null);
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.tabLayout.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean res;
        // Variable id 4 goes through setViewModel so that the dirty bit and the rebind request are
        // applied. Any other id is refused.
        if (4 == variableId) {
            this.setViewModel((SoldaNiaResultsViewModel) variable);
            res = true;
        } else {
            res = false;
        }
        return res;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bits 0-4 track the observed LiveData fields, bit 5 the view model and bit 6 a full rebind.
        final SoldaNiaResultsViewModel viewModel = this.viewModel;
        String statusMessage;
        int tabLayoutVisibility;
        TextFrameSequence titleSequence;
        String subtitle;
        int progressBarVisibility;
        int statusTextVisibility;
        String title;
        if ((dirtyFlags & 0x7fL) != 0L) {
            // The 0x61 mask is the error message (0x1), the view model (0x20) or a full rebind
            // (0x40).
            long statusFlags = dirtyFlags & 0x61L;
            if (statusFlags != 0L) {
                LiveData statusMessageData;
                if (viewModel != null) {
                    statusMessageData = viewModel.getErrorMessage();
                } else {
                    statusMessageData = null;
                }
                this.updateLiveDataRegistration(0, statusMessageData);

                if (statusMessageData != null) {
                    statusMessage = (String) statusMessageData.getValue();
                } else {
                    statusMessage = null;
                }
                boolean isNotNull = statusMessage != null;
                if (statusFlags != 0L) {
                    if (isNotNull) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Any non-null message shows the status text (0), including an empty string. Only
                // null hides it (8, GONE).
                if (isNotNull) {
                    statusTextVisibility = 0;
                }
                else {
                    statusTextVisibility = 8;
                }
            } else {
                statusTextVisibility = 0;
                statusMessage = null;
            }

            long tabsFlags = dirtyFlags & 0x62L;
            if (tabsFlags != 0L) {
                LiveData showTabsData;
                if (viewModel != null) {
                    showTabsData = viewModel.getCanShowResults();
                } else {
                    showTabsData = null;
                }
                this.updateLiveDataRegistration(1, showTabsData);

                // A missing or null availability value unboxes to false, which sets the tab layout
                // to GONE.
                boolean showTabs = ViewDataBinding.safeUnbox(showTabsData != null ? (Boolean) showTabsData.getValue() : null);
                if (tabsFlags != 0L) {
                    if (showTabs) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if (!showTabs) {
                    tabLayoutVisibility = 8;
                }
                else {
                    tabLayoutVisibility = 0;
                }
            } else {
                tabLayoutVisibility = 0;
            }

            // The title sequence is observed under slot 2. It is handed to the animator adapter
            // rather than set as text.
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData titleSequenceData;
                if (viewModel != null) {
                    titleSequenceData = viewModel.getTitleSequence();
                } else {
                    titleSequenceData = null;
                }
                this.updateLiveDataRegistration(2, titleSequenceData);

                if (titleSequenceData != null) {
                    titleSequence = (TextFrameSequence) titleSequenceData.getValue();
                } else {
                    titleSequence = null;
                }
            } else {
                titleSequence = null;
            }

            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getResultsSummary();
                } else {
                    subtitleData = null;
                }
                this.updateLiveDataRegistration(3, subtitleData);

                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }

            // The view model's subtitle is read as a plain, unobserved value and is written into
            // titleText. It refreshes only with the view model or a full rebind.
            title = (dirtyFlags & 0x60L) != 0L && viewModel != null ? viewModel.getSubtitle() : null;

            long loadingFlags = dirtyFlags & 0x70L;
            if (loadingFlags != 0L) {
                LiveData isLoadingData;
                if (viewModel != null) {
                    isLoadingData = viewModel.isLoading();
                } else {
                    isLoadingData = null;
                }
                this.updateLiveDataRegistration(4, isLoadingData);

                // True shows the progress bar; false or a missing value hides it.
                boolean isLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? (Boolean) isLoadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    if (isLoading) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if (!isLoading) {
                    progressBarVisibility = 8;
                }
                else {
                    progressBarVisibility = 0;
                }
            } else {
                progressBarVisibility = 0;
            }
        } else {
            // Nothing is dirty, and every write below is guarded by a mask that is also clear, so
            // these values are never applied.
            title = null;
            statusMessage = null;
            titleSequence = null;
            subtitle = null;
            progressBarVisibility = 0;
            tabLayoutVisibility = 0;
            statusTextVisibility = 0;
        }

        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusMessage);
            this.statusText.setVisibility(statusTextVisibility);
        }

        if ((dirtyFlags & 0x40L) != 0L) {
            // Insets for the container and the results list are applied once per full rebind, not
            // on each data change.
            EdgeToEdgeHelp.edgeToEdgeLeftRightBottom(this.container, this.recyclerView);
        }

        if ((dirtyFlags & 0x70L) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }

        // When the view model bit is set, titleText first gets the plain subtitle text and then
        // the sequence animator. On a title-sequence change alone (0x4), only the animator runs.
        if ((dirtyFlags & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            ViewBindingAdapters.setCharSequenceAnimator(this.titleText, titleSequence);
        }

        if ((dirtyFlags & 0x62L) != 0L) {
            this.tabLayout.setVisibility(tabLayoutVisibility);
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the full-rebind bit, which matches every mask in executeBindings.
            dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean res = false;
        // Slots 0 to 4 map to bits 0x1 to 0x10 in this order: error message, result availability,
        // title sequence, summary, loading.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }

                        final LiveData isLoadingData = (LiveData) object;

                        if (fieldId == 0) {
                            synchronized (this) {
                                dirtyFlags |= 0x10L;
                                res = true;
                            }
                        }
                        return res;
                    }
                    final LiveData subtitleData = (LiveData) object;

                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 0x8L;
                            res = true;
                        }
                    }
                    return res;
                }
                final LiveData titleSequenceData = (LiveData) object;

                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                        res = true;
                    }
                }
                return res;
            }
            // The object in slot 1 is cast to MediatorLiveData, so the availability value has to
            // be one for this cast to succeed.
            final androidx.lifecycle.MediatorLiveData showTabsData = (androidx.lifecycle.MediatorLiveData) object;

            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                    res = true;
                }
            }
            return res;
        }
        final LiveData statusMessageData = (LiveData) object;

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                res = true;
            }
        }
        return res;
    }

    @Override
    public final void setViewModel(final SoldaNiaResultsViewModel viewModel) {
        // Stores the view model and sets bit 0x20 so that every dependent value is read again. It
        // then notifies listeners of property 4 and schedules a rebind.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }
}
